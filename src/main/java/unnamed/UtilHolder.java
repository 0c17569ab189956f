/*
 * The public int constructor ignores its argument and delegates to the private one.
 */
package unnamed;

public final class UtilHolder {
    public UtilHolder(int i) {
        this();
    }

    private UtilHolder() {}
}
