/*
 * Continuation state for the suspending Defaults.collect; invokeSuspend stores the resumed result
 * and calls collect again with this object.
 */
package unnamed;

import java.util.Iterator;

public final class SuspendCollector extends BaseContinuation {
    public Object result;
    public int label;
    public int index;
    public Iterator iterator;
    public Attempt source;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit tells collect it is resuming, not starting fresh.
        this.label |= Integer.MIN_VALUE;
        return Defaults.collect(null, null, this);
    }

    public SuspendCollector(CompletionContinuation completion) {
        super(completion);
    }
}
