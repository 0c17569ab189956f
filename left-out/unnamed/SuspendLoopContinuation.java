/*
 * Continuation for LoopRunner.run. Its fields hold the loop's iterator, items, current item,
 * pending value and scope between suspensions. invokeSuspend stores the resumed result and
 * re-enters run with this object.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class SuspendLoopContinuation extends BaseContinuation {
    public StepAction action;
    public Object pending;
    public LoopScope scope;
    public Iterator iterator;
    public List items;
    public LoopItem current;
    public int label;
    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Every other argument is null; this continuation is passed last.
        return LoopRunner.run(null, null, null, null, null, this);
    }

    public SuspendLoopContinuation(SuspendContinuation continuation) {
        super(continuation);
    }
}
