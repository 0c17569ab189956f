/*
 * Captures the result passed on resumption and re-enters owner.resume with this object.
 */
package unnamed;

/**
 * Continuation that resumes the state machine of {@link SuspendFunctionHost#resume}.
 */
public final class SuspendingContinuation extends BaseContinuation {
    public final SuspendFunctionHost owner;
    public Object result;
    public int label;

    public SuspendingContinuation(SuspendFunctionHost owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing with Integer.MIN_VALUE sets only the top bit and leaves the lower bits of label as
        // they were.
        label |= Integer.MIN_VALUE;
        return owner.resume(null, this);
    }
}
