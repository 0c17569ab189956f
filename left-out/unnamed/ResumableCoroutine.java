/*
 * Continuation carrying state fields for FlowOps.collect; each resume stores the result, sets the
 * top bit of label and re-enters collect with this continuation.
 */
package unnamed;

public final class ResumableCoroutine extends BaseContinuation {
    public FlowOps repository;
    public MutableRef flow;
    public ChannelRef channel;
    public MutableRef collector;
    public TaskDispatcher state;
    public Object result;
    public int label;

    public ResumableCoroutine(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return FlowOps.collect(null, null, null, null, null, 0L, this);
    }
}
