/*
 * Holds the state of a suspended collect call on the flow owner: the resume result, the label, and
 * fields kept across suspension.
 */
package unnamed;

public final class ResumableContinuation2 extends BaseContinuation {
    public Object result;
    public int label;
    public MutableRef collector;
    public FlowHandle flow;
    public long startTime;
    public final FlowOwner flowOwner;

    public ResumableContinuation2(FlowOwner flowOwner, BaseContinuation continuation) {
        super(continuation);
        this.flowOwner = flowOwner;
    }

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label before re-entering collect with this continuation, leaving the
        // lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return flowOwner.collect(0L, null, this);
    }
}
