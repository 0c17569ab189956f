/*
 * Locks the vault after an idle time chosen in settings, using a check posted to a main-thread
 * Handler. reloadSettings maps the stored setting to an on flag and a timeout, then arms or
 * cancels the check; it also runs once when the class loads. setActive schedules the check only
 * while the feature is on and the key store is unlocked. checkIdle either clears the key and
 * stops, or posts itself again for the time that is left. All state is static and shared.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import app.dalsatix.passstore.module.password.PwdActivity;
import app.dalsatix.passstore.module.setting.SettingKey;

public final class IdleTimeout {

    public static boolean idleEnabled;
    public static long timeoutMillis;
    public static long lastTimestamp;
    public static final IdleTimeout INSTANCE = new IdleTimeout();
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Runnable idleRunnable;

    static {
        reloadSettings();
        idleRunnable = IdleTimeout::checkIdle;
    }

    private IdleTimeout() {
    }

    public static void setActive(boolean isActive) {
        if (isActive) {
            // When the feature is off or the store is locked, the method returns early, so any
            // check already posted stays in place.
            if (!idleEnabled || !KeyStoreHolder.INSTANCE.isUnlocked()) {
                return;
            }
            // Removing first makes repeated calls restart the countdown instead of stacking
            // checks.
            handler.removeCallbacks(idleRunnable);
            handler.postDelayed(idleRunnable, timeoutMillis);
        } else {
            handler.removeCallbacks(idleRunnable);
        }
    }

    public static void reloadSettings() {
        PrefsManager prefsManager = PrefsManager.getInstance();
        String key = SettingKey.IDLE_TIMEOUT;
        String value = prefsManager.prefs.getString(key, "2");
        if (value != null) {
            // "0" turns the feature off; "1" to "5" give 1, 5, 15, 30 and 60 minutes; any other
            // string or null also turns it off. An unset preference reads as "2", which is five
            // minutes.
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
        // This arms the check with the new timeout, or cancels it when the feature is off.
        setActive(idleEnabled);
    }

    /**
     * Locks the vault once the idle time has passed since the last interaction; otherwise checks
     * again when the rest of the timeout has passed.
     */
    public static void checkIdle() {
        if (IdleTimeout.idleEnabled) {
            // A lastTimestamp of zero means no interaction is recorded yet, so timing starts now
            // and this check sees about 0 ms elapsed.
            if (IdleTimeout.lastTimestamp == 0L) {
                IdleTimeout.lastTimestamp = System.nanoTime();
            }
            // The nanosecond difference divided by 1,000,000 gives whole milliseconds; for
            // example, 90 s elapsed becomes 90000.
            long elapsedMillis2 = (System.nanoTime() - IdleTimeout.lastTimestamp) / 1000000L;
            if (elapsedMillis2 >= IdleTimeout.timeoutMillis) {
                KeyStoreHolder keyStoreHolder = KeyStoreHolder.INSTANCE;
                // Locking happens only while a key is held; with no key the check is posted again
                // below.
                if (keyStoreHolder.secretKey != null) {
                    synchronized (keyStoreHolder) {
                        keyStoreHolder.secretKey = null;
                    }
                    if (!ListenerRegistry2.enabled) {
                        PwdActivity.session.start();
                        // endSession clears the session again after 2000 ms and drops this
                        // reference.
                        PwdActivity.pendingTask = PwdActivity::endSession;
                        MainHandler.INSTANCE.handler.postDelayed(PwdActivity.pendingTask, 2000L);
                    }
                    // After locking, the check is cancelled and is not posted again until
                    // setActive(true) is called.
                    IdleTimeout.setActive(false);
                    return;
                }
            }
            Runnable runnable = IdleTimeout.idleRunnable;
            Handler handler2 = IdleTimeout.handler;
            // Between 1 ms and the timeout, the next check waits only for the time left: a timeout
            // of 300000 with 120000 elapsed waits 180000. In all other cases, including 0 ms
            // elapsed or an overdue time with no key, it waits a full timeout.
            if (1L <= elapsedMillis2) {
                long timeout = IdleTimeout.timeoutMillis;
                if (elapsedMillis2 < timeout) {
                    handler2.postDelayed(runnable, timeout - elapsedMillis2);
                    return;
                }
            }
            handler2.postDelayed(runnable, IdleTimeout.timeoutMillis);
        }
    }
}
