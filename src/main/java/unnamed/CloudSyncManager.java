package unnamed;

/**
 * The sync engine's state. Some callers know it as SyncManager.
 */
public final class CloudSyncManager {
    /**
     * 1 while a cloud sync or a local import runs, 0 otherwise. Whoever starts the work sets it to
     * 1, and whatever ends it sets it back to 0, on success and on failure alike.
     */
    public static volatile int syncState;

    private CloudSyncManager() {
    }
}
