/*
 * Bundles what scheduling work needs: configuration, a SystemIdInfoDao, executor, database, a
 * TrackedState and the scheduler list, all stored as given except the context.
 */
package unnamed;

import android.content.Context;

import androidx.work.WorkerParameters;
import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;

public final class WorkSchedulerContext {
    public final SystemIdInfoDao taskLauncher;
    public final Context appContext;
    public final WorkDatabase workDatabase;
    public final TaskExecutor taskExecutor;
    public final ArrayList schedulers;
    public final WorkConfiguration configuration;
    public final TrackedState processor;

    public WorkSchedulerContext(Context applicationContext, WorkConfiguration configuration, SystemIdInfoDao taskLauncher, TaskExecutor taskExecutor, WorkDatabase workDatabase, TrackedState processor, ArrayList schedulers) {
        this.configuration = configuration;
        this.taskLauncher = taskLauncher;
        this.taskExecutor = taskExecutor;
        this.workDatabase = workDatabase;
        this.processor = processor;
        this.schedulers = schedulers;
        // Keeps the application context rather than the passed one, so the holder does not retain
        // a shorter-lived context such as an activity.
        this.appContext = applicationContext.getApplicationContext();
        new WorkerParameters.oO0OO00();
    }
}
