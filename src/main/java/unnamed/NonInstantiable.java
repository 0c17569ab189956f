/*
 * The public constructor ignores its int and delegates to the private no-argument constructor.
 */
package unnamed;

public final class NonInstantiable {

    public NonInstantiable(int i) {
        this();
    }

    private NonInstantiable() {
        super();
    }
}
