/*
 * Shared no-argument function that returns null on every call.
 */
package unnamed;

public final class NullSupplier extends BaseLambda implements NoArgFunction {
    public static final NullSupplier INSTANCE = new NullSupplier();

    public NullSupplier() {
        super(0);
    }

    @Override // unnamed.NoArgFunction
    public final Object invoke() {
        return null;
    }
}
