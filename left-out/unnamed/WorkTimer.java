/*
 * Keeps per-work-id timeout tasks and listeners in two maps guarded by one shared lock, with a
 * scheduler supplied at construction.
 */
package unnamed;

import java.util.HashMap;
import java.util.Objects;

public final class WorkTimer {

    public final HashMap timeouts = new HashMap();
    public final HashMap listeners = new HashMap();
    public final Object lock = new Object();

    public final RunnableScheduler scheduler;

    public WorkTimer(RunnableScheduler runnableScheduler) {
        scheduler = runnableScheduler;
    }

    /**
     * Under the lock, removes the timeout for the id. The listener is removed only if a timeout
     * was present, so an id with no timeout keeps its listener entry.
     */
    public final void stopTimer(WorkGenerationalId workSpecId) {
        synchronized (lock) {
            TimeoutTask timeoutTask = (TimeoutTask) timeouts.remove(workSpecId);
            if (timeoutTask != null) {
                GradientParser logger = GradientParser.getInstance();
                Objects.toString(workSpecId);
                logger.getClass();
                listeners.remove(workSpecId);
            }
        }
    }

    static {
        GradientParser.getTag("WorkTimer");
    }

}
