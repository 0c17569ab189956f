/*
 * Continuation base whose context is always the empty coroutine context. The constructor rejects a
 * non-null continuation with any other context by logging an error and throwing.
 */
package unnamed;

public abstract class RestrictedSuspendCoroutine extends ContinuationImpl {
    @Override
    public final CallContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    public RestrictedSuspendCoroutine(Continuation continuation) {
        super(continuation);
        if (continuation == null || continuation.getContext() == EmptyCoroutineContext.INSTANCE) {
            return;
        }
        ErrorLogger.log("Coroutines with restricted suspension must have EmptyCoroutineContext");
        throw null;
    }
}
