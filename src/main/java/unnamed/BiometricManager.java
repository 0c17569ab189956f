package unnamed;

import androidx.biometric.BiometricPrompt;
import androidx.biometric.LocalBiometricSensor;
import androidx.fragment.app.FragmentActivity;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import app.dalsatix.passstore.R;
import app.dalsatix.passstore.module.biometricauth.CiphertextWrapper;
import app.dalsatix.passstore.module.setting.SettingKey;

/**
 * The biometric unlock: the master key is kept encrypted under a key of the Android key store
 * that only a biometric authentication releases. The sensor and the key store are devices: their
 * local stand-ins (LocalBiometricSensor, LocalKeyStore) take their place.
 */
public final class BiometricManager {
    public static final String KEY_ALIAS = "passstore_biometric";

    private BiometricManager() {
    }

    /**
     * Asks for the biometric that decrypts the stored master key; the callback gets the unlocked
     * cipher. Throws KeyPermanentlyInvalidatedException when new enrolments invalidated the key.
     */
    public static void authenticate(FragmentActivity activity, BiometricPrompt.AuthenticationCallback callback) throws Exception {
        CiphertextWrapper wrapper = BiometricVault.ciphertextWrapper;
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, getOrCreateKey(), new GCMParameterSpec(128, wrapper.initializationVector));
        prompt(activity, callback).authenticate(promptInfo(activity), new BiometricPrompt.CryptoObject(cipher));
    }

    public static LocalBiometricSensor.Prompt prompt(FragmentActivity activity, BiometricPrompt.AuthenticationCallback callback) {
        return new LocalBiometricSensor.Prompt(activity, callback);
    }

    public static BiometricPrompt.PromptInfo promptInfo(FragmentActivity activity) {
        return new BiometricPrompt.PromptInfo.Builder()
                .setTitle(activity.getString(R.string.app_name))
                .setNegativeButtonText(activity.getString(android.R.string.cancel))
                .setAllowedAuthenticators(androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG)
                .build();
    }

    /**
     * A 256-bit AES key for GCM, invalidated by a new biometric enrolment.
     */
    public static SecretKey getOrCreateKey() throws Exception {
        return LocalKeyStore.getOrCreateKey(KEY_ALIAS);
    }

    /**
     * Drops the key store key and the master key it protected; biometric unlock is then off.
     */
    public static void resetKey() {
        try {
            LocalKeyStore.deleteKey(KEY_ALIAS);
        } catch (Exception e) {
            // Without a key store there is no key to drop.
        }
        BiometricVault.save(null);
    }

    /**
     * At least one strong biometric is enrolled.
     */
    public static boolean hasEnrolledBiometrics() {
        return androidx.biometric.BiometricManager.from(BaseApplication.instance)
                .canAuthenticate(androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG)
                == androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS;
    }

    /**
     * The device has biometric hardware that works, whether or not anything is enrolled.
     */
    public static boolean isHardwareAvailable() {
        int status = androidx.biometric.BiometricManager.from(BaseApplication.instance)
                .canAuthenticate(androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG);
        return status != androidx.biometric.BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
                && status != androidx.biometric.BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE;
    }

    /**
     * Biometric unlock goes off: its key and the setting both go.
     */
    public static void disableUnlock() {
        resetKey();
        PrefsManager.getInstance().putBoolean(SettingKey.BIOMETRIC_ENABLED, false);
    }
}
