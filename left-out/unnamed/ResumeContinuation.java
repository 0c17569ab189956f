/*
 * Continuation bound to a SuspendFunctionHost: on resumption it stores the result, sets the top
 * bit of label, and re-enters owner.resume with itself.
 */
package unnamed;

public final class ResumeContinuation extends ContinuationBase {

    public final SuspendFunctionHost owner;

    public int label;

    public Object result;

    public ResumeContinuation(SuspendFunctionHost host, ContinuationBase completion) {
        super(completion);
        owner = host;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.resume(null, this);
    }
}
