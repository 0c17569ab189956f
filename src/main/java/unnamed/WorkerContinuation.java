package unnamed;

public final class WorkerContinuation extends BaseContinuation
{
    public CoroutineOwner owner;
    public Object result;
    public int label;

    public WorkerContinuation(Continuation completion) {
        super(completion);
    }

    /**
     * Stores the result and sets the sign bit of label, then re-enters worker with this object to
     * resume it.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        label |= Integer.MIN_VALUE;
        return ConstraintRow.worker(null, this);
    }
}
