package unnamed;

public final class ZeroFloatSupplier extends BaseLambda implements Producer {

    public static final ZeroFloatSupplier INSTANCE = new ZeroFloatSupplier();

    public ZeroFloatSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Always returns a boxed Float zero.
        return 0.0f;
    }
}
