package unnamed;

import android.os.Handler;
import android.os.Looper;

import app.dalsatix.passstore.module.setting.SettingKey;

/**
 * Holds the idle-lock timer, which is posted on the main looper's handler.
 */
public final class IdleTimeout {

    public static boolean idleEnabled;
    public static long timeoutMillis;
    public static long lastTimestamp;
    public static final IdleTimeout INSTANCE = new IdleTimeout();
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final DispatchRunnable idleRunnable;

    static {
        reloadSettings();
        idleRunnable = new DispatchRunnable(9);
    }

    private IdleTimeout() {
    }

    /**
     * True restarts the countdown, but only while idle locking is on and the key store is
     * unlocked; each call pushes the deadline back. False cancels any pending run.
     */
    public static void setActive(boolean isActive) {
        if (isActive) {
            if (!idleEnabled || !KeyStoreHolder.state.unlocked) {
                return;
            }
            handler.removeCallbacks(idleRunnable);
            handler.postDelayed(idleRunnable, timeoutMillis);
        } else {
            handler.removeCallbacks(idleRunnable);
        }
    }

    public static void reloadSettings() {
        PrefsManager prefsManager = PrefsManager.getInstance();
        SettingKey.Companion.getClass();
        String key = SettingKey.IDLE_TIMEOUT;
        // A missing key reads as "2", which is five minutes. "0" to "5" map to off, 1, 5, 15, 30
        // and 60 minutes; any other value turns it off.
        String value = prefsManager.prefs.getString(key, "2");
        if (value != null) {
            switch (value) {
                case "0":
                    idleEnabled = false;
                    timeoutMillis = 0;
                    break;
                case "1":
                    idleEnabled = true;
                    timeoutMillis = 60 * 1000;
                    break;
                case "2":
                    idleEnabled = true;
                    timeoutMillis = 5 * 60 * 1000;
                    break;
                case "3":
                    idleEnabled = true;
                    timeoutMillis = 15 * 60 * 1000;
                    break;
                case "4":
                    idleEnabled = true;
                    timeoutMillis = 30 * 60 * 1000;
                    break;
                case "5":
                    idleEnabled = true;
                    // The int product 60 * 60 * 1000 = 3,600,000 ms is the largest value here and
                    // fits in an int.
                    timeoutMillis = 60 * 60 * 1000;
                    break;
                default:
                    idleEnabled = false;
                    timeoutMillis = 0;
                    break;
            }
        } else {
            idleEnabled = false;
            timeoutMillis = 0;
        }
        // Reapplies the timer, so a new timeout takes effect at once and turning it off cancels a
        // pending run.
        setActive(idleEnabled);
    }
}
