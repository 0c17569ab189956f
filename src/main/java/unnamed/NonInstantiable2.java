/*
 * Holds no state; the public constructor ignores its int and delegates privately.
 */
package unnamed;

public final class NonInstantiable2 {
    public NonInstantiable2(int ignored) {
        this();
    }

    private NonInstantiable2() {
    }
}
