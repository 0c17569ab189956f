package unnamed;

import app.cloudsync.core.model.CloudSyncRecord;

/**
 * The result of the last cloud sync, kept as JSON in the "cloudSyncRecord" preference.
 */
public final class CloudSyncDefaults {
    /**
     * Read once, when the class initializes; null before any sync has run.
     */
    public static CloudSyncRecord lastRecord =
            (CloudSyncRecord) JsonUtils.fromJson(PrefsManager.getInstance().prefs.getString("cloudSyncRecord", null), CloudSyncRecord.class);

    private CloudSyncDefaults() {
    }
}
