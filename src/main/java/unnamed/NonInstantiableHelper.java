/*
 * The public int constructor discards its argument and calls the private no-argument constructor.
 */
package unnamed;

public final class NonInstantiableHelper {

    public NonInstantiableHelper(int i) {
        this();
    }

    private NonInstantiableHelper() {
        super();
    }
}
