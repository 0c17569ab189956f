package app.dalsatix.passstore.module.setting;

import app.cloudsync.core.model.CloudSyncRecord;

import unnamed.CloudSyncStore;
import unnamed.PrefsManager;

/**
 * The keys of the settings the app reads, and the state derived from them.
 */
public final class SettingKey {
    public static final String KEY_WRONG_PWD_COUNT = "wrong_pwd_count";
    public static final String KEY_LAST_LOCK_TIME = "last_lock_time";
    /** How often the master password is asked for instead of biometrics ("0" never .. "5"). */
    public static final String KEY_PWD_REQUIRE_INTERVAL = "validate_master_pwd";
    /** When the master password was last entered. */
    public static final String KEY_LAST_PWD_TIME = "last_pwd_time";
    public static final String KEY_PWD_SETUP_DONE = "pwd_setup_done";
    /** The idle lock time ("0" off .. "5"). */
    public static final String IDLE_TIMEOUT = "lock_in_idle";

    /** Whether the vault locks when the app goes to the background. */
    public static boolean lockInBackground = PrefsManager.getInstance().prefs.getBoolean("lock_in_background", false);
    /** Whether screenshots of the app are allowed. */
    public static boolean screenshotEnable = PrefsManager.getInstance().prefs.getBoolean("screenshot_enable", false);

    private SettingKey() {
    }

    /**
     * True when at least the given time has passed since the master password was last entered.
     */
    public static boolean isIntervalExpired(long interval) {
        long last = PrefsManager.getInstance().prefs.getLong(KEY_LAST_PWD_TIME, 0L);
        return System.currentTimeMillis() - last >= interval;
    }

    /** Whether autofill offers its suggestions inline in the keyboard (Android 11+, default on). */
    public static final String INLINE_SUGGESTIONS = "inline_suggestions";

    /** The key list's tag filter and sort, a KeyFilterRecord as JSON. */
    public static final String FILTER_RECORD_KEY = "key_filter_record";

    /**
     * The filter the keys tab keeps between visits: the tag (id 0 for all), and the sort mode
     * (see SortOrder) with its direction (enabled is ascending).
     */
    public static final class KeyFilterRecord {
        public long tagId;
        public String tagName;
        public int sortOrder;
        public boolean enabled;

        public KeyFilterRecord() {
        }

        public KeyFilterRecord(long tagId, String tagName, int sortOrder, boolean enabled) {
            this.tagId = tagId;
            this.tagName = tagName;
            this.sortOrder = sortOrder;
            this.enabled = enabled;
        }
    }

    /** Whether biometric unlock is on, as last set from the settings. */
    public static final String BIOMETRIC_ENABLED = "biometric_enabled";
    /** Whether the cloud sync runs by itself. */
    public static final String AUTO_SYNC_ENABLED = "auto_sync";
    /** How often the cloud sync runs by itself ("0" never .. "4" every 30 days, default "1"). */
    public static final String AUTO_SYNC_INTERVAL = "auto_sync_interval";

    public static void setBiometricUnlock(boolean enabled) {
        PrefsManager.getInstance().putBoolean(BIOMETRIC_ENABLED, enabled);
    }

    /**
     * A new master-password interval starts with a master-password entry: the next unlock asks
     * for it (unless the interval is "0", never).
     */
    public static void onValidateMasterPwdChanged() {
        PrefsManager.getInstance().prefs.edit().putLong(KEY_LAST_PWD_TIME, 0L).apply();
    }

    /** How often the keys tab's first-run guide was shown (it shows while this is below 1). */
    public static final String GUIDE_COUNT_KEY = "user_guide_count";
    /**
     * True when at least the given time has passed since the last cloud sync that succeeded: a
     * failed last sync, or none yet, counts as due.
     */
    public static boolean isIntervalElapsed(long interval) {
        CloudSyncRecord record = CloudSyncStore.cachedRecord;
        return record == null || !record.success || System.currentTimeMillis() - record.syncTime >= interval;
    }

    /** The autofill switch; it mirrors whether the system uses this app's autofill service. */
    public static final String AUTOFILL_SERVICE = "autofill_service";
    /**
     * The keyboard switch of the filling settings (Android 11+, open while the autofill service
     * is on). Nothing in the code reads it yet.
     */
    public static final String KEYBOARD = "keyboard_suggestions";
    /**
     * Whether keys keep an unencrypted overview (account, label, apps and sites), so that autofill
     * can offer them while the vault is locked.
     */
    public static final String VISIBILITY = "visibility";
    /** The accessibility switch; it mirrors whether the system runs the accessibility service. */
    public static final String ACCESSIBILITY = "accessibility";

    public static boolean isVisibilityEnabled() {
        return PrefsManager.getInstance().prefs.getBoolean(VISIBILITY, false);
    }

    /** Whether the key preview shows the icons of a key's apps (default on). */
    public static boolean showIcons = PrefsManager.getInstance().prefs.getBoolean("show_app_icons", true);
}
