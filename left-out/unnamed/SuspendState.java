/*
 * Keeps a label and result for a continuation, then re-runs it through Coroutines.execute.
 */
package unnamed;

public final class SuspendState extends sy0 {

    public int label;
    public Object result;

    public SuspendState(ry0 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before re-entry, leaving its lower bits as they were.
        label |= Integer.MIN_VALUE;
        Coroutines.execute(this);
        return a21.COROUTINE_SUSPENDED;
    }
}
