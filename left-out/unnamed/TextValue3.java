/*
 * TextBase holding a CharSequence; the no-argument constructor passes null. Loading the class
 * creates and discards one Sentinel.
 */
package unnamed;

public final class TextValue3 extends TextBase {
    static {
        new Sentinel(0);
    }

    public TextValue3() {
        super(null);
    }

    public TextValue3(CharSequence value) {
        super(value);
    }

    public static final class Sentinel {
        public Sentinel(int i) {
            this();
        }

        private Sentinel() {
        }
    }
}
