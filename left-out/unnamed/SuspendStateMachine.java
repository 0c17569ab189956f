/*
 * Continuation frame for a suspending call. It keeps the resumed result and a label, and enters
 * SuspendFunctions.resume again with itself as the continuation.
 */
package unnamed;

public final class SuspendStateMachine extends ContinuationBase {
    public CoroutineOwner2 owner;
    public Object result;
    public int label;


    public SuspendStateMachine(ContinuationHandle continuation) {
        super(continuation);
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value is stored before re-entry so the resumed call can read it from this
        // frame.
        result = obj;
        // The sign bit marks a resumed call.
        label |= Integer.MIN_VALUE;
        return SuspendFunctions.resume(null, null, null, null, null, null, null, this);
    }
}
