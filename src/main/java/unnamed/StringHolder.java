/*
 * Mutable holder for one String: the int constructor ignores its argument, and the private one
 * throws NullPointerException.
 */
package unnamed;

public final class StringHolder {
    public String value;

    private StringHolder() {
        throw null;
    }

    public StringHolder(int i) {
    }
}
