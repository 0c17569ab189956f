/*
 * Memberless class whose public int constructor ignores its argument and delegates to the private
 * one.
 */
package unnamed;

public final class UtilityHolder4 {
    private UtilityHolder4() {
    }

    public UtilityHolder4(int i) {
        this();
    }
}
