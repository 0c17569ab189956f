/*
 * Empty class whose public int constructor ignores its argument and delegates.
 */
package unnamed;

public final class PrivateCtorHolderB {
    private PrivateCtorHolderB() {
    }

    public PrivateCtorHolderB(int i) {
        this();
    }
}
