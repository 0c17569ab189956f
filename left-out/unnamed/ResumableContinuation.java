/*
 * Continuation that stores the resumed result, sets the top bit of label and re-enters
 * owner.process with itself.
 */
package unnamed;

public final class ResumableContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final StateHolder owner;

    public ResumableContinuation(StateHolder stateHolder, Continuation continuation) {
        super(continuation);
        this.owner = stateHolder;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit and leaves the lower label bits intact.
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
