package unnamed;

/** A connection that compiles SQL statements. */
public interface StatementConnection extends AutoCloseable {

    /**
     * close comes from AutoCloseable, so a connection can be used in try-with-resources.
     */
    boolean isOpen();

    SqlStatement compileStatement(String sql);

}
