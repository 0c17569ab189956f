package unnamed;

import app.dalsatix.passstore.R;
import app.dalsatix.passstore.module.biometricauth.CiphertextWrapper;

import org.greenrobot.eventbus.EventBus;

/**
 * The master key as the biometric key encrypted it, kept in the settings.
 */
public final class BiometricVault {
    public static final String KEY_CIPHERTEXT = "biometric_ciphertext";
    public static CiphertextWrapper ciphertextWrapper = (CiphertextWrapper) JsonUtils.fromJson(
            PrefsManager.getInstance().prefs.getString(KEY_CIPHERTEXT, null), CiphertextWrapper.class);

    private BiometricVault() {
    }

    public static void save(CiphertextWrapper wrapper) {
        ciphertextWrapper = wrapper;
        PrefsManager.getInstance().putString(KEY_CIPHERTEXT, wrapper == null ? null : JsonUtils.toJson(wrapper));
        EventBus.getDefault().post(new BiometricEvent());
    }

    /**
     * The key store no longer releases the key without a fresh authentication: biometric unlock
     * is turned off and the master password is needed.
     */
    public static void handleUnauthenticated() {
        BiometricManager.resetKey();
        ToastHelper.show(R.string.tip_load_error);
    }
}
