/*
 * Continuation frame for owner.process. On resume it stores the result, sets the sign bit of
 * label, and re-enters process with this same frame.
 */
package unnamed;

public final class SuspendContinuation2 extends BaseContinuation {

    public Object result;
    public int label;
    public final SuspendOwner owner;

    public SuspendContinuation2(SuspendOwner owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the top bit is OR-ed in; the lower bits of label are left unchanged.
        label |= Integer.MIN_VALUE;
        return owner.process(this);
    }
}
