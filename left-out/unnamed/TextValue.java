/*
 * Exception type built on MessageException that carries a CharSequence, or null from the
 * no-argument constructor; the static block only creates a throwaway Companion.
 */
package unnamed;

public class TextValue extends MessageException {

    public TextValue(CharSequence sequence) {
        super(sequence);
    }

    public TextValue() {
        super(null);
    }

    public static final class Companion {

        public Companion(int i) {
            this();
        }

        private Companion() {
        }
    }

    static {
        new Companion(0);
    }
}
