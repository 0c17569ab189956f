/*
 * FutureTask with two completion modes chosen by the constructor. Type 0 hands the loaded result,
 * or a wrapped exception, to a ResultHandler2 and then drops the reference. Type 1 delivers the
 * background result to its TaskHost unless the host's cancel flag is set. done() runs once the
 * task finishes normally, fails or is cancelled.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskFuture extends FutureTask {
    /**
     * Holds a ResultHandler2 for type 0 or a TaskHost for type 1, and done() casts by mType. For
     * type 0 it must be assigned before the task completes, since the first constructor leaves it
     * null.
     */
    public Object mCompleter;
    public final int mType;

    public TaskFuture(Callable callable) {
        super(callable);
        this.mType = 0;
    }

    public TaskFuture(TaskHost taskHost, TaskBody taskBody) {
        super(taskBody);
        this.mType = 1;
        this.mCompleter = taskHost;
    }

    @Override
    public final void done() {
        switch (this.mType) {
            case 0:
                try {
                    // A cancelled type-0 task reports nothing, but the finally block still clears
                    // the reference.
                    if (!isCancelled()) {
                        try {
                            ((ResultHandler2) this.mCompleter).handleResult((LoadResult2) get());
                        } catch (InterruptedException | ExecutionException e) {
                            ((ResultHandler2) this.mCompleter).handleResult(new LoadResult2(e));
                        }
                    }
                    return;
                } finally {
                    this.mCompleter = null;
                }
            default:
                TaskHost taskHost = (TaskHost) this.mCompleter;
                AtomicBoolean atomicBoolean = taskHost.mCancelled;
                try {
                    Object result = get();
                    // The host's own cancel flag decides delivery, not isCancelled().
                    if (!atomicBoolean.get()) {
                        taskHost.deliverResult(result);
                    }
                } catch (InterruptedException e2) {
                    Log.w("AsyncTask", e2);
                } catch (ExecutionException e3) {
                    // An execution failure logs its cause and delivers nothing.
                    Logger4.error("An error occurred while executing doInBackground()", e3.getCause());
                } catch (CancellationException unused) {
                    // get() throws here when the future was cancelled. null is then delivered
                    // unless the host flag is set.
                    if (!atomicBoolean.get()) {
                        taskHost.deliverResult(null);
                    }
                } catch (Throwable th) {
                    Logger4.error("An error occurred while executing doInBackground()", th);
                }
                return;
        }
    }
}
