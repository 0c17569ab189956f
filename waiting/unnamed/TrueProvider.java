package unnamed;

public final class TrueProvider extends LambdaBase implements NoArgFunction {
    /**
     * This is a shared stateless instance; every call returns the same Boolean.TRUE object.
     */
    public static final TrueProvider INSTANCE = new TrueProvider();

    public TrueProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.TRUE;
    }
}
