/*
 * Static helpers that always throw: an UnsupportedOperationException with the message, or a bare
 * NullPointerException.
 */
package unnamed;

public final class Failures {
    private Failures() {
    }

    public static void unsupported(String message) {
        throw new UnsupportedOperationException(message);
    }

    public static void throwNullPointer() {
        throw new NullPointerException();
    }
}
