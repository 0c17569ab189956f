/*
 * Continuation that holds saved locals across suspensions of SuspendingFlow.execute. On resume it
 * stores the result, sets the label's top bit, and re-enters execute with itself.
 */
package unnamed;

public final class SuspendContinuation extends BaseContinuation {
    public Object savedObject;
    public Throwable savedThrowable;
    public int savedInt;
    public Object result;
    public int label;
    public final SuspendingFlow owner;

    public SuspendContinuation(SuspendingFlow suspendingFlow, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.owner = suspendingFlow;
    }

    @Override // unnamed.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, null, this);
    }
}
