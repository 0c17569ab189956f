package app.dalsatix.passstore.module.password;

import app.dalsatix.passstore.module.util.FragmentActivity;

import unnamed.MainHandler;

/**
 * The password screen: hosts PwdSettingFragment and is never locked itself.
 */
public class PwdActivity extends FragmentActivity {
    /** The lock that idle or background locking started. */
    public static final Session session = new Session();
    /** The pending end of the lock session. */
    public static Runnable pendingTask;

    @Override
    public boolean needsPasswordLock() {
        return false;
    }

    public static void endSession() {
        PwdActivity.session.clear();
        // Drops the reference so the finished task is not kept as pending.
        PwdActivity.pendingTask = null;
    }

    public static final class Session {
        public boolean active;

        public void start() {
            active = true;
        }

        public void clear() {
            active = false;
        }

        /** Cancels the pending end of the session. */
        public void clearTimer() {
            if (pendingTask != null) {
                MainHandler.INSTANCE.handler.removeCallbacks(pendingTask);
            }
        }
    }
}
