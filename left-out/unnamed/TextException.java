/*
 * Message exception whose no-argument constructor passes a null message; loading the class also
 * creates one Marker.
 */
package unnamed;

public final class TextException extends MessageException
{
    static {
        new Marker(0);
    }

    public TextException() {
        this((CharSequence)null);
    }

    public TextException(CharSequence message) {
        super(message);
    }

    public static final class Marker
    {
        public Marker(int ignored) {
            this();
        }

        private Marker() {}
    }
}
