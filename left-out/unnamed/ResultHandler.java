/*
 * A singleton handler. It casts the payload to PendingResult, which throws ClassCastException for
 * any other payload type, and dispatches a SuspendingBlock wrapping that result on the context's
 * dispatcher under DispatcherKeys.KEY.
 */
package unnamed;

public final class ResultHandler implements ResultHandlerBase {

    public static final ResultHandler INSTANCE = new ResultHandler();

    private ResultHandler() {}

    @Override
    public final void handle(ResultContext context, ResultPayload payload) {
        PendingResult result = (PendingResult) payload;
        Dispatcher d = context.dispatcher;
        DispatcherKeys.INSTANCE.getClass();
        d.dispatch(DispatcherKeys.KEY, new SuspendingBlock(result, null, 3));
    }
}
