/*
 * Final holder with no fields; the int parameter goes unused.
 */
package unnamed;

public final class UtilityHolder {
    private UtilityHolder() {
    }

    public UtilityHolder(int i) {
        this();
    }
}
