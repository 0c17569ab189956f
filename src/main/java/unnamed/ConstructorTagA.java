/*
 * The int constructor ignores its argument and delegates to the private no-argument constructor.
 */
package unnamed;

public final class ConstructorTagA {
    private ConstructorTagA() {
    }

    public ConstructorTagA(int i) {
        this();
    }
}
