/*
 * Continuation state that holds a StringBuilder, the last result and a state index. When resumed,
 * it stores the result, sets the sign bit of stateIndex and calls Combiners.readInto again,
 * passing itself.
 */
package unnamed;

public final class CoroutineStateHolder extends BaseContinuation {

    public StringBuilder builder;
    public Object resultValue;
    public int stateIndex;

    public ContinuationImpl continuation;
    public CoroutineStateHolder(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        this.stateIndex |= Integer.MIN_VALUE;
        return Combiners.readInto(null, null, this);
    }
}
