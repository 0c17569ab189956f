/*
 * Cancels a pending task and a CancellationSignal once: the first cancel() sets cancelled and
 * running under the object's lock and takes both as snapshots, runs them outside the lock, then
 * clears running and calls notifyAll so threads waiting on this monitor see the work is done.
 */
package unnamed;

import android.os.CancellationSignal;

import androidx.annotation.Nullable;

public final class CancelGuard {

    public boolean running;
    public boolean cancelled;
    @Nullable public ScheduledTask pending;
    @Nullable public CancellationSignal signal;

    public final void cancel() {
        ScheduledTask localScheduled;
        CancellationSignal localSignal;

        synchronized (this) {
            if (cancelled) {
                return;
            }

            cancelled = true;
            running = true;

            localScheduled = pending;
            localSignal = signal;
        }

        try {
            if (localScheduled != null) {
                Runnable onLoad = (Runnable) localScheduled.runnable;
                Cancellable signal = (Cancellable) localScheduled.cancellable;
                Runnable deopt = (Runnable) localScheduled.fallback;

                // A task with no load runnable has its cancellable cancelled and its fallback run
                // instead.
                if (onLoad == null) {
                    signal.cancel();
                    deopt.run();
                } else {
                    onLoad.run();
                }
            }

            if (localSignal != null) {
                localSignal.cancel();
            }
        } finally {
            synchronized (this) {
                running = false;
                notifyAll();
            }
        }
    }

}
