/*
 * Continuation for owner.execute. On resume it stores the result and sets the sign bit of label,
 * then re-enters execute with this continuation instead of starting a fresh call.
 */
package unnamed;

public final class SuspendContinuation5 extends BaseContinuation {
    public Object result;
    public int label;
    public final SuspendFunctionHost owner;

    public SuspendContinuation5(SuspendFunctionHost suspendFunctionHost, BaseContinuation continuation) {
        super(continuation);
        this.owner = suspendFunctionHost;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
