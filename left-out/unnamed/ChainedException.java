/*
 * Final exception built with a message and a cause, a cause alone, or neither, all passed on to
 * BaseException.
 */
package unnamed;

public final class ChainedException extends BaseException {

    public ChainedException(String message, Throwable cause) {
        super(message, cause);
    }

    public ChainedException(Throwable cause) {
        super(cause);
    }

    public ChainedException() {
        super(null, null);
    }
}
