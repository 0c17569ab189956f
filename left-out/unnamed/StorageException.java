/*
 * AppException subtype whose three constructors pass a message, a message with a cause, or only a
 * cause straight to the parent.
 */
package unnamed;

public final class StorageException extends AppException {
    public StorageException(String message) {
        super(message);
    }

    public StorageException(String message, Throwable cause) {
        super(message, cause);
    }

    public StorageException(Throwable cause) {
        super(cause);
    }
}
