/*
 * Carries suspended state for CoroutineFunctions.load; on resume it records the result, sets
 * label's sign bit, and calls load again with two nulls and itself.
 */
package unnamed;

public final class DataLoaderContinuation extends BaseContinuation {

    public ByteSource state;
    public CoroutineOwner owner;
    public Object result;
    public int label;

    public DataLoaderContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return CoroutineFunctions.load(null, null, this);
    }

}
