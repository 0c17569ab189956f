package unnamed;

import app.cloudsync.core.model.CloudSyncRecord;

/**
 * Posted on the event bus while a sync runs. status follows CloudSyncManager.syncState: 0 once the
 * sync has ended. record is the sync's result, or null when there is none yet.
 */
public final class CloudSyncEvent {
    public final int status;
    public final CloudSyncRecord record;

    public CloudSyncEvent(int status, CloudSyncRecord record) {
        this.status = status;
        this.record = record;
    }
}
