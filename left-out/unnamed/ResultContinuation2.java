/*
 * Suspend-function frame for a StateHolder call that keeps a context between suspensions. When
 * resumed, it stores the value, sets the top bit of suspendState and calls owner.resume with
 * itself.
 */
package unnamed;

public final class ResultContinuation2 extends BaseContinuation {

    public Object result;
    public int suspendState;
    public final StateHolder owner;
    public SuspendContext context;

    public ResultContinuation2(StateHolder owner, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        suspendState |= Integer.MIN_VALUE;
        return owner.resume(null, this);
    }
}
