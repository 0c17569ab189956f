/*
 * A continuation that stores the value it is resumed with and calls the suspending function again,
 * passing itself.
 */
package unnamed;

public final class SuspendContinuationImpl extends BaseContinuation {

    public int label;

    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label before re-entering, so the callee can tell a resume apart from
        // a first call.
        this.label |= 0x80000000;
        return SuspendFunctionCaller.callSuspend(null, null, null, null, null, (Continuation)this);
    }

    public SuspendContinuationImpl(Continuation completion) {
        super(completion);
    }

}
