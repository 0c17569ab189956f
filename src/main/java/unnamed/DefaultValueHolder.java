/*
 * Holds the constant VALUE, which is set to 0 in the static block.
 */
package unnamed;

public final class DefaultValueHolder {
    public static final int VALUE;

    static {
        VALUE = 0;
        new DefaultValueHolder();
    }

    private DefaultValueHolder() {
    }
}
