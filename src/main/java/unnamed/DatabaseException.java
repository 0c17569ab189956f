package unnamed;

/**
 * A database could not be opened or brought up to date; the cause says why.
 */
public final class DatabaseException extends Exception {
    public DatabaseException(Throwable cause) {
        super(cause);
    }
}
