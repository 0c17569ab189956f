package unnamed;

public class ErrorHandler extends ErrorCallbackBase implements ErrorCallback {
    public static final ErrorHandler INSTANCE = new ErrorHandler();

    @Override
    public final boolean handleError(Throwable throwable) {

        // context comes from the base class.
        Logger3.report(context, throwable);

        // Always returns true once the error is reported.
        return true;
    }

    public ErrorHandler(CallContext callContext, boolean b1, boolean b2) {
        super(callContext, b1, b2);
    }

    public ErrorHandler() {
        super(EmptyContext.INSTANCE, false, false);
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
