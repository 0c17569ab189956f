/*
 * A node of a doubly linked list that is changed without locks, with both links held in volatile
 * fields and updated through field updaters. next may hold a CLOSED marker, which getNext reports
 * as null to mark the tail. Subclasses decide when a node counts as removed. remove then links the
 * nearest live neighbours to each other, past this node and any removed nodes beside it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class LockFreeListNode
{
    private volatile Object _next$volatile;
    private volatile Object _prev$volatile;
    public static final AtomicReferenceFieldUpdater NEXT_UPDATER;
    public static final AtomicReferenceFieldUpdater PREV_UPDATER;
    
    public LockFreeListNode(final ListSegment prev) {
        this._prev$volatile = prev;
    }
    
    /**
     * remove uses this to decide which neighbours to skip, so it must stay true once the node is
     * deleted.
     */
    public abstract boolean isRemoved();
    
    public final void clearPrev() {
        LockFreeListNode.PREV_UPDATER.set(this, null);
    }
    
    public final LockFreeListNode getNext() {
        final Object value = LockFreeListNode.NEXT_UPDATER.get(this);
        LockFreeListNode lockFreeListNode;
        if (value == ListSymbols.CLOSED) {
            lockFreeListNode = null;
        }
        else {
            lockFreeListNode = (LockFreeListNode)value;
        }
        return lockFreeListNode;
    }
    
    public final void remove() {
        // A node without a next, the tail, is left in place.
        if (this.getNext() == null) {
            return;
        }
        retry:
        while (true) {
            final AtomicReferenceFieldUpdater prevUpdater = LockFreeListNode.PREV_UPDATER;
            LockFreeListNode lockFreeListNode;
            // Walks back along prev links to the first node that is not removed, or to null if
            // there is none.
            for (lockFreeListNode = (LockFreeListNode)prevUpdater.get(this); lockFreeListNode != null && lockFreeListNode.isRemoved(); lockFreeListNode = (LockFreeListNode)prevUpdater.get(lockFreeListNode)) {}
            LockFreeListNode next;
            LockFreeListNode next2;
            // Walks forward past removed nodes, but stops at one whose next is null, so the tail
            // is never skipped.
            for (next = this.getNext(); next.isRemoved(); next = next2) {
                next2 = next.getNext();
                if (next2 == null) {
                    break;
                }
            }
            while (true) {
                final Object value = prevUpdater.get(next);
                LockFreeListNode lockFreeListNode2;
                // A null prev on next stays null; otherwise it is pointed at the live predecessor
                // found above.
                if (value == null) {
                    lockFreeListNode2 = null;
                }
                else {
                    lockFreeListNode2 = lockFreeListNode;
                }
                do {
                    // The back link on next is set first, and only on success is the forward link
                    // on the predecessor patched.
                    if (prevUpdater.compareAndSet(next, value, lockFreeListNode2)) {
                        if (lockFreeListNode != null) {
                            LockFreeListNode.NEXT_UPDATER.set(lockFreeListNode, next);
                        }
                        // A neighbour that was removed during this pass would leave a stale link,
                        // so the whole search runs again.
                        if ((next.isRemoved() && next.getNext() != null) || (lockFreeListNode != null && lockFreeListNode.isRemoved())) {
                            continue retry;
                        }
                        return;
                    }
                } while (prevUpdater.get(next) == value);
            }
        }
    }
    
    static {
        NEXT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LockFreeListNode.class, Object.class, "_next$volatile");
        PREV_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LockFreeListNode.class, Object.class, "_prev$volatile");
    }
}
