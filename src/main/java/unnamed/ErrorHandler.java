package unnamed;

public class ErrorHandler extends ErrorCallbackBase {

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
}
