/*
 * Runs submitted blocks on an underlying coroutine dispatcher while keeping at most parallelism
 * workers active at once. dispatch and dispatchYield enqueue the block, claim a worker slot under
 * lock if one is free, and hand a LimitedTask carrying the next queued block to the underlying
 * dispatcher. The slot count lives in a volatile int changed through a static field updater, and
 * pollTask gives a slot back when the queue runs dry. Delay and timeout calls go to the underlying
 * dispatcher when it implements DelaySupport, else to DefaultDelay.instance.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class LimitedParallelismDispatcher extends kotlinx.coroutines.CoroutineDispatcher implements DelaySupport {

    public final kotlinx.coroutines.CoroutineDispatcher dispatcher;
    public final int parallelism;
    public final String label;
    public final LockFreeQueue taskQueue;
    public final Object lock;
    public final DelaySupport delegate;

    private volatile int runningWorkers$volatile;

    public LimitedParallelismDispatcher(kotlinx.coroutines.CoroutineDispatcher dispatcher, int parallelism, String label) {
        DelaySupport delay;
        if (dispatcher instanceof DelaySupport) {
            delay = (DelaySupport) dispatcher;
        } else {
            delay = null;
        }
        this.delegate = delay == null ? DefaultDelay.instance : delay;
        this.dispatcher = dispatcher;
        this.parallelism = parallelism;
        this.label = label;
        this.taskQueue = new LockFreeQueue();
        this.lock = new Object();
    }

    @Override
    public final Disposable invokeOnTimeout(long timeMillis, TimeoutTask block, CallContext context) {
        return delegate.invokeOnTimeout(timeMillis, block, context);
    }

    @Override
    public final void scheduleResumeAfterDelay(long timeMillis, PendingContinuation continuation) {
        delegate.scheduleResumeAfterDelay(timeMillis, continuation);
    }

    @Override
    public final void dispatch(CallContext context, Runnable block) {
        // Enqueuing first lets an already running worker pick the block up when no new slot can be
        // claimed.
        taskQueue.add(block);
        if (runningWorkersUpdater.get(this) < parallelism && tryAcquireWorker()) {
            Runnable nextBlock = pollTask();
            // A null poll means other workers took the queued blocks. In that case pollTask has
            // already released the slot claimed here.
            if (nextBlock == null) return;
            try {
                DispatchHelpers.safeDispatch(dispatcher, this, new LimitedTask(10, this, nextBlock, false));
            } catch (Throwable t) {
                runningWorkersUpdater.decrementAndGet(this);
                throw t;
            }
        }
    }

    @Override
    public final void dispatchYield(CallContext context, Runnable block) {
        taskQueue.add(block);
        if (runningWorkersUpdater.get(this) < this.parallelism && tryAcquireWorker()) {
            Runnable nextBlock = pollTask();
            if (nextBlock == null) return;
            try {
                dispatcher.dispatchYield(this, new LimitedTask(10, this, nextBlock, false));
            } catch (Throwable t) {
                runningWorkersUpdater.decrementAndGet(this);
                throw t;
            }
        }
    }

    public final Runnable pollTask() {
        while (true) {
            Runnable task = (Runnable) this.taskQueue.poll();
            if (task != null) {
                return task;
            }
            // Queue looked empty: release this worker unless a task arrived meanwhile
            synchronized (this.lock) {
                this.runningWorkersUpdater.decrementAndGet(this);
                // Rechecking after the decrement, under the same lock tryAcquireWorker uses,
                // closes a race. With parallelism 1, a dispatch that enqueues while this worker
                // still counts finds the slot taken and skips. Here the count then drops to 0 and
                // size is 1, so the slot is retaken and the loop polls that block.
                if (this.taskQueue.size() == 0) {
                    return null;
                }
                this.runningWorkersUpdater.incrementAndGet(this);
            }
        }
    }

    public final boolean tryAcquireWorker() {
        synchronized (this.lock) {
            if (this.runningWorkersUpdater.get(this) >= this.parallelism) {
                return false;
            }
            this.runningWorkersUpdater.incrementAndGet(this);
            return true;
        }
    }

    @Override
    public final String toString() {
        String label = this.label;
        if (label == null) {
            return Formatter.appendAndBuild(new StringBuilder().append(this.dispatcher).append(".limitedParallelism("), this.parallelism, ')');
        }
        return label;
    }

    public static final AtomicIntegerFieldUpdater runningWorkersUpdater;

    static {
        // The field name string must match the volatile field exactly, or class initialization
        // fails.
        runningWorkersUpdater = AtomicIntegerFieldUpdater.newUpdater(LimitedParallelismDispatcher.class, "runningWorkers$volatile");
    }
}
