package unnamed;

import java.util.concurrent.locks.ReentrantLock;

/**
 * One run of cloud sync. manual is 1 when the user asked for it (it is kept in the record, and a
 * failure is shown), 0 when it runs by itself. steps says what the run may do: DOWNLOAD takes in
 * what the storage has that the vault lacks, UPLOAD puts the vault on the storage when the
 * storage lacks something; a full sync does both. lock is held while the run changes the vault.
 */
public final class SyncRequest {
    public static final int DOWNLOAD = 2;
    public static final int UPLOAD = 4;

    public final ReentrantLock lock;
    public final int manual;
    public final int steps;

    public SyncRequest(ReentrantLock lock, int manual, int steps) {
        this.lock = lock;
        this.manual = manual;
        this.steps = steps;
    }
}
