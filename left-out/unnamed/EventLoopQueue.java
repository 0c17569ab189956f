/*
 * Keeps a use count and a FIFO task queue for a coroutine dispatcher. incrementUseCount and
 * decrementUseCount must be paired with the same flag, and decrementUseCount calls shutdown once
 * the count drops to zero or below after a non-unconfined use was recorded. runNextTask and
 * nextTaskTime run queued tasks on the calling thread.
 */
package unnamed;

public abstract class EventLoopQueue extends kotlinx.coroutines.CoroutineDispatcher {

    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    public long useCount;
    public boolean shutdownRequested;
    public kotlin.collections.ArrayDeque taskQueue;

    public void shutdown() {
    }

    // Unconfined uses are counted in the upper 32 bits of useCount.
    public final void incrementUseCount(boolean unconfined) {
        long amount;
        if (unconfined) {
            amount = 4294967296L;
        } else {
            amount = 1;
        }
        useCount += amount;
        // Only a non-unconfined use sets shutdownRequested here.
        if (!unconfined) {
            shutdownRequested = true;
        }
    }

    /**
     * Runs a task as a side effect: 0 means one ran, and Long.MAX_VALUE means there was nothing to
     * run.
     */
    public long nextTaskTime() {
        return runNextTask() ? 0L : Long.MAX_VALUE;
    }

    public final boolean runNextTask() {
        kotlin.collections.ArrayDeque queue = taskQueue;
        if (queue != null) {
            boolean empty = queue.isEmpty();
            Task task;
            if (empty) {
                task = null;
            } else {
                task = (Task) queue.removeFirst();
            }
            if (task != null) {
                ((Task) task).run();
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public final void enqueueTask(Task task) {
        kotlin.collections.ArrayDeque queue = taskQueue;
        if (queue == null) {
            queue = new kotlin.collections.ArrayDeque();
            taskQueue = queue;
        }
        queue.addLast(task);
    }

    public final void decrementUseCount(boolean unconfined) {
        long amount;
        if (unconfined) {
            amount = 4294967296L;
        } else {
            amount = 1;
        }
        useCount -= amount;
        // Example: increment(false) then decrement(false) takes the count from 1 to 0 with the
        // flag set, so shutdown, empty in this class, is called.
        if (useCount <= 0L && shutdownRequested) {
            shutdown();
        }
    }
}
