/*
 * A task that hands its node, time, scope and indices over to a delegate task, which is started in
 * the constructor. resume evaluates this task's node under Scheduler.LOCK. Only when that result
 * is pending does it pass its state to the delegate and mark itself finished. Both close and
 * resume notify the delegate through onDelegateDone, and the closed flag keeps that to a single
 * call.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;

public final class DelegatingTask extends AbstractTask {
    public final AbstractTask delegate;
    /**
     * Set when onDelegateDone has been sent, so a later close or resume does not send it again.
     */
    public boolean closed;

    public DelegatingTask(long deadline, ScopeContext context, Function1 onInvoke, Function1 onCancel, AbstractTask delegate) {
        super(deadline, context, onInvoke, onCancel);
        this.delegate = delegate;
        delegate.start();
    }

    @Override
    public final void close() {
        // A cancelled task skips both the superclass close and the delegate notification.
        if (this.cancelled) {
            return;
        }
        super.close();
        if (!this.closed) {
            this.closed = true;
            delegate.onDelegateDone();
        }
    }

    @Override
    public final TaskResult resume() {
        final AbstractTask delegate = this.delegate;
        // A delegate that has already finished or been cancelled takes nothing over, and resume
        // yields UndeclaredThrowingAction for this task.
        if (delegate.finished || delegate.cancelled) {
            return new UndeclaredThrowingAction(this);
        }
        final Node node = this.node;
        final long ts = this.timestamp;
        // The snapshot is taken outside the lock, and only when there is a node to evaluate.
        HashMap snapshot = node != null ? Scheduler.snapshot(delegate.getTime(), this, delegate.getContext()) : null;
        synchronized (Scheduler.LOCK) {
            Scheduler.register(this);
            // With no node, or a node whose count is zero, pending work runs directly instead of
            // being evaluated.
            if (node == null || node.count == 0) {
                runPending();
            } else {
                TaskResult result = this.evaluate(delegate.getTime(), node, snapshot, delegate.getContext());
                // A non-pending result returns at once, leaving finished and closed unset and the
                // delegate unnotified.
                if (!Equality.areEqual(result, TaskResult.Pending.INSTANCE)) {
                    return result;
                }
                // The delegate's own node, if it has one, absorbs this node. Otherwise the node
                // goes back through releaseNode and this task drops it.
                Node next = delegate.takeNode();
                if (next != null) {
                    next.attach(node);
                } else {
                    delegate.releaseNode(node);
                    this.node = null;
                }
            }
            // The delegate is drained only when its time is behind this task's timestamp.
            if (Equality.compare(delegate.getTime(), ts) < 0) {
                delegate.drain();
            }
            this.delegate.updateScope(
                    this.delegate.getContext().withTime(ts).copyFrom(this.context)
            );
            delegate.consume(ts);

            // Hand this task's own index over to the delegate.
            int index = this.index;
            // After the reset to -1 the index belongs to the delegate alone, and a negative index
            // is never appended. For example, delegate indices {4,7} with index 9 become {4,7,9}.
            this.index = -1;
            if (index >= 0) {
                int[] current = delegate.indices;
                int length = current.length;
                int[] grown = Arrays.copyOf(current, length + 1);
                grown[length] = index;
                delegate.indices = grown;
            }
            ScopeContext context = this.context;
            // Java monitors are reentrant, so taking the same lock again here does not block.
            synchronized (Scheduler.LOCK) {
                delegate.context = delegate.context.union(context);
            }
            int[] indices = this.indices;
            if (indices.length != 0) {
                int[] current = delegate.indices;
                // If the delegate has no indices, this task's array is handed over as is.
                // Otherwise this task's indices are appended, so {4,7,9} plus {1,2} gives
                // {4,7,9,1,2}.
                if (current.length != 0) {
                    int length = current.length;
                    int extra = indices.length;
                    int[] merged = Arrays.copyOf(current, length + extra);
                    System.arraycopy(indices, 0, merged, length, extra);
                    indices = merged;
                }
                delegate.indices = indices;
            }
        }
        this.finished = true;
        if (!this.closed) {
            this.closed = true;
            this.delegate.onDelegateDone();
        }
        return TaskResult.Pending.INSTANCE;
    }
}
