/*
 * A synchronized singly linked FIFO of PooledMessage nodes chained through next. enqueue appends
 * at the tail and wakes waiters, while dequeue detaches the head and returns null when the queue
 * is empty.
 */
package unnamed;

public final class LinkedQueue {
    public PooledMessage head;
    public PooledMessage tail;

    public final synchronized PooledMessage dequeue() {
        PooledMessage first = this.head;
        if (first == null) {
            return null;
        }
        PooledMessage poolableMessage = first.next;
        this.head = poolableMessage;
        // Clearing tail when the last node leaves keeps the empty state as both head and tail
        // null, which enqueue relies on.
        if (poolableMessage == null) {
            this.tail = null;
        }
        return first;
    }

    public final synchronized void enqueue(PooledMessage poolableMessage) {
        PooledMessage poolableMessage2 = this.tail;
        if (poolableMessage2 != null) {
            poolableMessage2.next = poolableMessage;
            this.tail = poolableMessage;
        } else if (this.head != null) {
            // A null tail with a non-null head breaks that invariant, so enqueue throws instead of
            // overwriting head and losing the chain.
            throw new IllegalStateException("Head present, but no tail");
        } else {
            this.tail = poolableMessage;
            this.head = poolableMessage;
        }
        // Wakes every thread waiting on this queue's monitor.
        notifyAll();
    }
}
