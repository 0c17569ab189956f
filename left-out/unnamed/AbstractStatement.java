/*
 * Base for SQL statements that holds the connection and SQL text. On this base, close and reset
 * only run checkOpen. When the closed flag is set, checkOpen passes code 21 and a message to
 * SqliteErrors.fail. If fail returns, the throw null raises a NullPointerException.
 */
package unnamed;

public abstract class AbstractStatement implements SqlStatement {
    public static final SqliteConstants EMPTY = new SqliteConstants(0);

    public final DatabaseWrapper connection;
    public boolean closed;
    public final String sql;

    public AbstractStatement(DatabaseWrapper connection, String sql) {
        this.connection = connection;
        this.sql = sql;
    }

    public final void checkOpen() {
        if (this.closed) {
            SqliteErrors.fail(21, "statement is closed");
            throw null;
        }
    }

    @Override
    public void close() {
        checkOpen();
    }

    @Override
    public void reset() {
        checkOpen();
    }
}
