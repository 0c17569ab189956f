/*
 * Holds the suspended state of a collect call on a flow owner; on resume it stores the result,
 * marks the label and re-enters collect with itself.
 */
package unnamed;

public final class CollectContinuation extends BaseContinuation {

    public Object result;
    public int label;
    public final FlowOwner source;
    public FlowOwner owner;
    public Object savedState;

    public CollectContinuation(FlowOwner source, Continuation continuation) {
        super(continuation);
        this.source = source;

    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and leaves the lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.source.collect(null, this);
    }

}
