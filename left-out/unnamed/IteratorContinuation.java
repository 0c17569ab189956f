/*
 * Holds the saved state of a coroutine suspended inside LoopFunctions.iterate. Resuming stores the
 * result, marks the call in flags and re-enters iterate with this object.
 */
package unnamed;

import java.util.Iterator;

public final class IteratorContinuation extends BaseContinuation {
    public Throwable throwable;
    public ValueCollector collector;
    public Iterator iterator;
    public Object result;
    public int index;
    public int flags;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the call as a resumption.
        this.flags |= 0x80000000;
        // Passes null arguments and this continuation, whose fields hold the values saved at
        // suspension.
        return LoopFunctions.iterate(null, null, null, this);
    }

    public IteratorContinuation(Continuation continuation) {
        super(continuation);
    }
}
