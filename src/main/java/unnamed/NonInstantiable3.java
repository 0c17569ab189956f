/*
 * Final class whose only public constructor ignores its int and delegates to the private one.
 */
package unnamed;

public final class NonInstantiable3 {
    private NonInstantiable3() {
    }

    public NonInstantiable3(int i) {
        this();
    }
}
