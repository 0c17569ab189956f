package unnamed;

import android.content.SharedPreferences;

import app.cloudsync.core.model.CloudSyncAccount;
import app.cloudsync.core.model.CloudSyncRecord;

import org.greenrobot.eventbus.EventBus;

// Keeps the cloud sync account and record, restored from and saved to local preferences.
public final class CloudSyncStore {
    /**
     * Read from preferences once, when the class initializes; setRecord replaces it.
     */
    public static CloudSyncRecord cachedRecord;
    /**
     * volatile makes the value written by setSyncAccount visible to other threads. The lazy load
     * is unlocked, so two threads may both parse, and the last write wins.
     */
    public static volatile CloudSyncAccount cachedAccount;
    public static final CloudSyncStore INSTANCE = new CloudSyncStore();

    static {
        SharedPreferences prefs = PrefsManager.getInstance().prefs;
        String json = prefs.getString("cloudSyncRecord", null);

        cachedRecord = (CloudSyncRecord) JsonUtils.fromJson(json, CloudSyncRecord.class);
    }

    private CloudSyncStore() {}

    // Loads the account from preferences on first use and caches the parsed model.
    public static CloudSyncAccount getSyncAccount() {
        CloudSyncAccount current = cachedAccount;
        // A null cache is reloaded on every call, so a missing or empty stored account is parsed
        // again each time.
        if (current == null) {
            SharedPreferences prefs = PrefsManager.getInstance().prefs;
            String json = prefs.getString("syncAccount", null);
            CloudSyncAccount account = (CloudSyncAccount) JsonUtils.fromJson(json, CloudSyncAccount.class);
            cachedAccount = account;
            return account;
        }
        return current;
    }

    // Saves the account as JSON (empty when null), updates the cache and posts an account event.
    public static void setSyncAccount(CloudSyncAccount value) {
        String json;
        if (value == null) {
            // A null account is stored as an empty string rather than removed.
            json = "";
        } else {
            json = JsonUtils.toJson(value);
        }

        SharedPreferences prefs = PrefsManager.getInstance().prefs;
        prefs.edit().putString("syncAccount", json).apply();

        // The cache is updated right after apply(), which writes to disk asynchronously. The event
        // is posted afterwards, so subscribers that read getSyncAccount see the new value.
        cachedAccount = value;

        CloudSyncAccountEvent event = new CloudSyncAccountEvent(value);
        EventBus.getDefault().post(event);
    }

    /**
     * Keeps the result of the last sync, in the cache and as JSON under "cloudSyncRecord".
     */
    public static void setRecord(CloudSyncRecord record) {
        cachedRecord = record;
        PrefsManager.getInstance().prefs.edit().putString("cloudSyncRecord", JsonUtils.toJson(record)).apply();
    }
}
