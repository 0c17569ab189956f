/*
 * The int constructor ignores its argument and delegates to the private no-argument constructor.
 */
package unnamed;

public final class ConstructorTagB {
    private ConstructorTagB() {
    }

    public ConstructorTagB(int i) {
        this();
    }
}
