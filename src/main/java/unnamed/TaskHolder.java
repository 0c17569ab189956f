package unnamed;

import android.content.Context;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.Executor;

/**
 * What DeferredRunnable works with at start: the executor its preference read runs on (RxJava's
 * io threads), the context the preferences are read through, and the task run when the stored
 * update info offers an update.
 */
public final class TaskHolder {
    public final Executor executor = runnable -> Schedulers.io().scheduleDirect(runnable);
    public final Context owner;
    public final UpdateTask updateTask;

    public TaskHolder(Context owner, UpdateTask updateTask) {
        this.owner = owner;
        this.updateTask = updateTask;
    }
}
