/*
 * Continuation that saves the value it is resumed with, sets the sign bit of label and calls
 * FlowOwner.collect again with itself, so collect can continue from its saved state.
 */
package unnamed;

public final class SuspendCallContinuation extends BaseContinuation {
    public FlowOwner L$0;
    public Object result;
    public Object L$1;
    public int label;
    public final FlowOwner this$0;

    public SuspendCallContinuation(FlowOwner controller, CoroutineContinuation completion) {
        super(completion);
        this.this$0 = controller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.collect(null, this);
    }
}
