/*
 * Continuation frame that stores the resumed value, sets the top bit of label, and calls
 * SuspendCalls.awaitResult again with itself as the continuation.
 */
package unnamed;

public final class ResultContinuation extends ContinuationFrame {
    public DataSource source;
    public DataRepository repository;
    public Object result;
    public int label;

    public ResultContinuation(CoroutineContinuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return SuspendCalls.awaitResult(null, null, this);
    }
}
