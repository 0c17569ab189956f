/*
 * Continuation for a suspending call: on resume it stores the result, sets the sign bit of
 * labelState, and re-enters Combiners.runSuspending with itself.
 */
package unnamed;

public final class SuspendContinuation3 extends BaseContinuation {
    public SuspendHost host;
    public Object result;
    public int labelState;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelState |= Integer.MIN_VALUE;
        return Combiners.runSuspending(null, this);
    }

    public SuspendContinuation3(Continuation continuation) {
        super(continuation);
    }
}
