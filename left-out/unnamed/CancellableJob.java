/*
 * Wraps a CancellableCall as a CancelHandle; cancel sets the volatile cancelled flag first, then
 * forwards to the wrapped call.
 */
package unnamed;

public final class CancellableJob implements CancelHandle {
    public final CancellableCall job;
    public volatile boolean cancelled;

    public CancellableJob(CancellableCall call) {
        this.job = call;
    }

    @Override
    public final void cancel() {
        this.cancelled = true;
        this.job.cancel();
    }
}
