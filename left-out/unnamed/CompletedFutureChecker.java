/*
 * A future whose isDone answer is fixed at construction. After attaching to the given deferred, it
 * walks the parent chain through the shared stateUpdater and records whether any ancestor was
 * already done. complete finishes it with Unit.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class CompletedFutureChecker extends FutureBase {

    public final boolean completedAncestor;

    public CompletedFutureChecker(Deferred deferred) {
        super(true);
        attach(deferred);

        AtomicReferenceFieldUpdater updater = FutureBase.stateUpdater;
        NodeState state = (NodeState) updater.get(this);
        // Only a ChildNode state carries a parent link; any other state means there is no ancestor
        // to check.
        Node parentNode = state instanceof ChildNode ? (ChildNode) state : null;
        FutureBase firstAncestor = parentNode != null
                ? (parentNode.parent != null ? parentNode.parent : null)
                : null;

        // Walk up the ancestor chain until one reports true or the chain ends
        if (firstAncestor != null) {
            FutureBase current = firstAncestor;
            while (true) {
                // If an ancestor is itself a CompletedFutureChecker, this returns that ancestor's
                // own stored flag rather than a live state check.
                if (current.isDone()) {
                    this.completedAncestor = true;
                    return;
                }
                NodeState currentState = (NodeState) updater.get(current);
                Node nextNode = currentState instanceof ChildNode ? (ChildNode) currentState : null;
                // The walk stops when a state is not a ChildNode or has no parent. That outcome,
                // like having no parent at all, leaves the flag false.
                if (nextNode == null) {
                    this.completedAncestor = false;
                    return;
                }
                FutureBase next = nextNode.parent != null ? nextNode.parent : null;
                if (next == null) {
                    this.completedAncestor = false;
                    return;
                }
                current = next;
            }
        }
        this.completedAncestor = false;
    }

    @Override
    public final boolean isDone() {
        // Returns the constructor's snapshot, so the answer does not change when an ancestor or
        // this future later completes.
        return completedAncestor;
    }

    @Override
    public final boolean isCancellable() {
        return true;
    }

    public final void complete() {
        completeWith(Unit.INSTANCE);
    }
}
