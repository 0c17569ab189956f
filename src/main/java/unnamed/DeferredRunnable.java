/*
 * Two-step update check. Index 0 posts an index-1 DeferredRunnable on the holder's executor. Index
 * 1, or any other non-zero index, reads the stored "update_entity" JSON from AppUpdatePrefs and
 * parses it with gson into UpdateInfo. It runs the holder's updateTask only when that info says an
 * update is available for the context.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.Executor;

public final class DeferredRunnable implements Runnable {
    public final TaskHolder owner;
    public final int taskIndex;

    public DeferredRunnable(TaskHolder holder, int i) {
        taskIndex = i;
        owner = holder;
    }

    @Override
    public final void run() {
        switch (taskIndex) {
            case 0:
                TaskHolder holder = owner;
                Executor executor = holder.executor;
                // The preferences read and JSON parse happen on the executor, not on the thread
                // that ran step 0.
                DeferredRunnable next = new DeferredRunnable(holder, 1);
                executor.execute(next);
                return;
            default:
                TaskHolder updateHolder = owner;
                Context context = updateHolder.owner;
                SharedPreferences prefs = new AppUpdatePrefs(context).prefs;
                UpdateInfo updateInfo = null;
                String string = prefs.getString("update_entity", null);
                // A missing or empty stored string leaves updateInfo null, so no update task runs.
                if (string != null) {
                    if (string.length() != 0) {
                        updateInfo = NetDiskServices.gson.fromJson(string, UpdateInfo.class);
                    }
                }
                if (updateInfo != null && updateInfo.isUpdateAvailable(context)) {
                    UpdateTask updateTask = updateHolder.updateTask;
                    updateTask.run();
                    return;
                }
                return;
        }
    }
}
