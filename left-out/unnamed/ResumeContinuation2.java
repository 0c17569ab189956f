/*
 * Continuation for a suspending call. invokeSuspend stores the resumed result, sets the sign bit
 * of label and calls SuspendOperations.execute again with this object as the last argument.
 */
package unnamed;

public final class ResumeContinuation2 extends ContinuationBase {
    public SuspendReceiver receiver;
    public SuspendInput input;
    public SuspendOutput output;

    public int label;
    public Object result;

    public ResumeContinuation2(ContinuationHandle completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return SuspendOperations.execute(null, null, null, null, this);
    }
}
