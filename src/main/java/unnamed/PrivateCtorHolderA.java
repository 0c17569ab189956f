/*
 * Empty class whose public int constructor ignores its argument and delegates.
 */
package unnamed;

public final class PrivateCtorHolderA {
    private PrivateCtorHolderA() {
    }

    public PrivateCtorHolderA(int i) {
        this();
    }
}
