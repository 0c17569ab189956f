/*
 * Holds no state; the int constructor ignores its argument and delegates to the private
 * no-argument constructor.
 */
package unnamed;

public final class UtilityHolder2 {

    public UtilityHolder2(int i) {
        this();
    }

    private UtilityHolder2() {
    }
}
