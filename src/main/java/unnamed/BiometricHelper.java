package unnamed;

import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentActivity;

import javax.crypto.Cipher;

import app.dalsatix.passstore.R;
import app.dalsatix.passstore.module.biometricauth.CiphertextWrapper;

/**
 * Whether the password screen offers the biometric unlock.
 */
public final class BiometricHelper {
    private BiometricHelper() {
    }

    public static boolean isEnabled() {
        return BiometricVault.ciphertextWrapper != null;
    }

    /**
     * Biometric unlock is set up and the device has an enrolled strong biometric.
     */
    public static boolean isAvailable() {
        return isEnabled() && androidx.biometric.BiometricManager.from(BaseApplication.instance)
                .canAuthenticate(androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG)
                == androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS;
    }

    /**
     * Turns biometric unlock on: after a biometric authentication the master key of the unlocked
     * vault is stored encrypted under the key store key. The callback runs once the attempt ends,
     * whatever its outcome; isEnabled then tells it.
     */
    public static void enable(FragmentActivity activity, Runnable onDone) {
        byte[] masterKey = KeyStoreHolder.INSTANCE.secretKey;
        if (masterKey == null) {
            ToastHelper.show(R.string.tip_load_error);
            onDone.run();
            return;
        }
        Cipher cipher;
        try {
            cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, BiometricManager.getOrCreateKey());
        } catch (Exception e) {
            // A key invalidated by a new enrolment is dropped, so the next attempt makes a new one.
            BiometricManager.resetKey();
            ToastHelper.show(R.string.tip_load_error);
            onDone.run();
            return;
        }
        BiometricManager.prompt(activity, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                BiometricPrompt.CryptoObject cryptoObject = result.getCryptoObject();
                try {
                    Cipher unlocked = cryptoObject.getCipher();
                    BiometricVault.save(new CiphertextWrapper(unlocked.doFinal(masterKey), unlocked.getIV()));
                } catch (Exception e) {
                    ToastHelper.show(R.string.tip_load_error);
                }
                onDone.run();
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                onDone.run();
            }
        }).authenticate(BiometricManager.promptInfo(activity), new BiometricPrompt.CryptoObject(cipher));
    }

    /**
     * Turns biometric unlock off: the key store key and the encrypted master key are dropped.
     */
    public static void disable() {
        BiometricManager.resetKey();
    }
}
