/*
 * Wraps a CharSequence as a TextValue, and the no-argument constructor passes null. The static
 * block builds one ConstructorMarker when the class loads.
 */
package unnamed;

public final class TextValue2 extends TextValue {

    static {
        new ConstructorMarker(0);
    }

    public TextValue2() {
        this(null);
    }

    public TextValue2(final CharSequence charSequence) {
        super(charSequence);
    }

    public static final class ConstructorMarker {

        private ConstructorMarker() {
        }

        public ConstructorMarker(final int marker) {
            this();
        }
    }
}
