/*
 * Reacts to a boolean result by changing key and idle-timer state. While KeyStoreHolder is
 * enabled, a true result drops the held secret key when lockInBackground is set, and a false
 * result with no key held schedules PwdActivity.endSession after 2000 ms. Separately, when idle
 * timing and the key store are both enabled, true cancels the pending idle runnable and false runs
 * it at once.
 */
package unnamed;

import app.dalsatix.passstore.module.password.PwdActivity;
import app.dalsatix.passstore.module.setting.SettingKey;

public final class PasswordLockToggler implements BooleanCallback {
    @Override
    public final void onResult(boolean z) {
        KeyStoreHolder keyStoreHolder = KeyStoreHolder.INSTANCE;
        if (keyStoreHolder.enabled) {
            byte[] bArr = keyStoreHolder.secretKey;
            if (z) {
                if (bArr != null && SettingKey.lockInBackground) {
                    synchronized (keyStoreHolder) {
                        keyStoreHolder.secretKey = null;
                    }
                }
            } else if (bArr == null) {
                PwdActivity.session.clearTimer();
                PwdActivity.pendingTask = PwdActivity::endSession;
                MainHandler.INSTANCE.handler.postDelayed(PwdActivity.pendingTask, 2000L);
            }
        }
        IdleTimeout idleTimeout = IdleTimeout.INSTANCE;
        idleTimeout.getClass();
        if (IdleTimeout.idleEnabled && keyStoreHolder.enabled) {
            if (z) {
                IdleTimeout.handler.removeCallbacks(IdleTimeout.idleRunnable);
            } else {
                IdleTimeout.idleRunnable.run();
            }
        }
    }
}
