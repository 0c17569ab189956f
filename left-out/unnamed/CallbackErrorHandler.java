/*
 * Settles the inherited job from callback results: success completes it with null. An error first
 * tries to cancel the job, and only if that fails and the error was synchronous is it passed to
 * RangeChecks.handleException.
 */
package unnamed;

public final class CallbackErrorHandler extends CallbackBase implements CallbackListener {

    @Override
    public final void onError(Throwable t, boolean async) {
        if (!job.cancel(t, false)) {
            if (!async) {
                RangeChecks.handleException(context, t);
            }
        }
    }

    @Override
    public final void onSuccess(Object value) {
        Unit unused = (Unit) value;
        job.complete(null);
    }

    public CallbackErrorHandler(CallContext context, Flow flow, boolean immediate, boolean loaded) {
        super(context, flow, immediate, loaded);
    }
}
