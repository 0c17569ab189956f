/*
 * Suspend-function frame whose fields keep a collector, an iterator, an index and a label between
 * suspensions. On resumption it stores the value and calls owner.resume with itself.
 */
package unnamed;

import java.util.Iterator;

public final class FlowCollectContinuation extends BaseContinuation {
    public Object result;
    public int suspendState;
    public int label;
    public CoroutineOwner2 collector;
    public int index;
    public Iterator<Object> iterator;
    public final FlowOwner owner;

    public FlowCollectContinuation(FlowOwner flowOwner, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.owner = flowOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of suspendState while keeping its lower bits.
        this.suspendState |= Integer.MIN_VALUE;
        return this.owner.resume(null, this);
    }
}
