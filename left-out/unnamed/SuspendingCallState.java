/*
 * Holds the saved locals and resume point of a suspended CallExecutor.execute call, and resumes
 * that call with the delivered result.
 */
package unnamed;

public final class SuspendingCallState extends BaseContinuation {

    public final CallExecutor owner;
    public CallScope outer;
    public Object savedState;
    public Object savedValue;
    public MutableRef savedFirst;
    public MutableRef savedSecond;
    public CallContext savedRequest;
    public boolean isFirstCall;
    public Object result;
    public int resumeLabel;

    public SuspendingCallState(CallExecutor owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the label bits, so label 2 becomes 0x80000002 for execute to
        // test.
        this.resumeLabel |= Integer.MIN_VALUE;
        return owner.execute(false, null, this);
    }
}
