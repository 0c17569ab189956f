/*
 * Adapts one of three callback kinds to a task-completion listener. The constructor that is used
 * fixes the mode. dispatch then uses the mode and the task's success to decide whether to post a
 * ListenerRunnable, carrying this dispatcher and the task, to the executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorDispatcher implements TaskListener {
    public final Object lock;
    public final Executor executor;
    public final Object callback;
    // 0: always, 1: only when the task failed, 2: only when it succeeded
    public final int mode;

    public ExecutorDispatcher(Executor executor, CompleteCallback callback) {
        this.lock = new Object();
        this.mode = 0;
        this.executor = executor;
        this.callback = callback;
    }

    @Override // unnamed.TaskListener
    public final void dispatch(PendingTask task) {
        Executor executor;
        switch (this.mode) {
            case 0:
                // Only the read of the executor is guarded by the lock. execute is called after
                // the lock is released.
                synchronized (this.lock) {
                    executor = this.executor;
                }
                // The first argument, 5, 6 or 7, differs per mode and is passed on to
                // ListenerRunnable.
                executor.execute(new ListenerRunnable(5, this, task, false));
                break;
            case 1:
                if (!task.isSuccessful()) {
                    synchronized (this.lock) {
                        executor = this.executor;
                    }
                    executor.execute(new ListenerRunnable(6, this, task, false));
                    break;
                }
                break;
            // Mode 2, and any other value, lands here and posts only when the task succeeded.
            default:
                if (task.isSuccessful()) {
                    synchronized (this.lock) {
                        executor = this.executor;
                    }
                    executor.execute(new ListenerRunnable(7, this, task, false));
                    break;
                }
                break;
        }
    }

    public ExecutorDispatcher(Executor executor, FailureCallback callback) {
        this.lock = new Object();
        this.mode = 1;
        this.executor = executor;
        this.callback = callback;
    }

    public ExecutorDispatcher(Executor executor, SuccessCallback callback) {
        this.lock = new Object();
        this.mode = 2;
        this.executor = executor;
        this.callback = callback;
    }
}
