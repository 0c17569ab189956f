/*
 * Starts a cloud sync only when every condition holds: the feature gate is on, an account is
 * stored with a known provider, auto sync is enabled in preferences, and the chosen interval has
 * elapsed. It also skips the start while CloudSyncManager.syncState is 1.
 */
package unnamed;

import app.cloudsync.core.model.CloudSyncAccount;
import app.dalsatix.passstore.module.setting.SettingKey;

import java.util.concurrent.locks.ReentrantLock;

public final class AutoSyncScheduler
{
    public static void scheduleCloudSyncIfDue() {
        if (!SyncFeatureGate.isEnabled()) {
            return;
        }
        if (CloudSyncStore.getSyncAccount() == null) {
            return;
        }
        // The account is read a second time; if this read is null, the provider check counts as
        // passed.
        final CloudSyncAccount syncAccount = CloudSyncStore.getSyncAccount();
        boolean hasKnownProvider;
        if (syncAccount != null) {
            hasKnownProvider = (syncAccount.getProviderType() != ProviderType.UNKNOWN);
        }
        else {
            hasKnownProvider = true;
        }
        if (!hasKnownProvider) {
            return;
        }
        final PrefsManager prefsManager = PrefsManager.getInstance();
        final String enabledKey = SettingKey.AUTO_SYNC_ENABLED;
        if (!prefsManager.prefs.getBoolean(enabledKey, false)) {
            return;
        }
        // The interval code comes from preferences and defaults to "1". "0" is never due, and
        // unknown or null codes fall back to the same period as "1".
        final String string = PrefsManager.getInstance().prefs.getString(SettingKey.AUTO_SYNC_INTERVAL, "1");
        boolean due;
        if (string != null) {
            switch (string) {
                default: {
                    // Millisecond periods: 86400000 is one day, 259200000 is three days, 604800000
                    // is seven days and 2592000000 is thirty days.
                    due = SettingKey.isIntervalElapsed(86400000L);
                    break;
                }
                case "4": {
                    due = SettingKey.isIntervalElapsed(2592000000L);
                    break;
                }
                case "3": {
                    due = SettingKey.isIntervalElapsed(604800000L);
                    break;
                }
                case "2": {
                    due = SettingKey.isIntervalElapsed(259200000L);
                    break;
                }
                case "1": {
                    due = SettingKey.isIntervalElapsed(86400000L);
                    break;
                }
                case "0": {
                    due = false;
                    break;
                }
            }
        }
        else {
            due = SettingKey.isIntervalElapsed(86400000L);
        }
        if (!due) {
            return;
        }
        // A syncState of 1 skips the start; any other value builds a request around
        // AccountStateHolder's static lock and starts it.
        if (CloudSyncManager.syncState != 1) {
            final ReentrantLock lockState = AccountStateHolder.lockState;
            CloudSyncManager.startSync(new SyncRequest(lockState, 0, 6));
        }
    }
}
