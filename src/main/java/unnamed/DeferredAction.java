package unnamed;

import app.dalsatix.passstore.module.setting.SettingKey;

/**
 * Kind 9: after a key list load has settled, its letter index shows the letters of the new list.
 * Kind 8: a minute after the keys tab asked to check biometric unlock, biometric unlock goes off
 * if there is still no enrolled biometric.
 */
public final class DeferredAction implements Runnable {
    public final int kind;
    public final KeyListFragment fragment;

    public DeferredAction(int kind, KeyListFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (kind == 8) {
            if (PrefsManager.getInstance().prefs.getBoolean(SettingKey.BIOMETRIC_ENABLED, false) && !BiometricManager.hasEnrolledBiometrics()) {
                BiometricManager.disableUnlock();
            }
            return;
        }
        // The view may be gone by the time this runs.
        if (fragment.getView() != null) {
            fragment.letterIndex.update();
        }
    }

    public DeferredAction(int kind) {
        this(kind, null);
    }
}
