package unnamed;

public final class ErrorHandler
        extends LambdaBase
        implements ErrorCallback {
    public static final ErrorHandler INSTANCE = new ErrorHandler();

    public ErrorHandler() {
        super(1);
    }

    /**
     * Ignores the event and always returns Unit. A non-Event argument throws.
     */
    @Override
    public final Object invoke(Object error) {
        Event event = (Event) error;
        return UnitValue.INSTANCE;
    }
}
