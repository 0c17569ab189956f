/*
 * Takes the outcome of a biometric prompt. For any kind but 21, a success decrypts
 * BiometricVault's ciphertext with the unlocked cipher. The fragment then checks the bytes before
 * handleIntent runs. For kind 21 a success does nothing, and only errors act.
 */
package unnamed;

import androidx.biometric.BiometricPrompt;

import java.security.KeyStoreException;

import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

import app.dalsatix.passstore.R;
import app.dalsatix.passstore.module.biometricauth.CiphertextWrapper;

/**
 * After a biometric authentication: the unlocked cipher decrypts the stored master key, which
 * unlocks the password screen. Kind 21 is the keys tab's check of biometric unlock after the
 * enrolled biometrics went: its failure turns biometric unlock off.
 */
public final class BiometricResultHandler extends BiometricPrompt.AuthenticationCallback {
    /**
     * 21 selects the keys tab check; any other value takes the decrypt path.
     */
    public final int kind;
    /**
     * Null when built with the one-argument constructor; the kind 21 paths never read it.
     */
    public final PwdSettingFragment fragment;

    public BiometricResultHandler(int kind, PwdSettingFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        // Success only proves the biometric still works, so unlock stays on.
        if (kind == 21) {
            return;
        }
        CiphertextWrapper wrapper = BiometricVault.ciphertextWrapper;
        BiometricPrompt.CryptoObject cryptoObject = result.getCryptoObject();
        // Without stored ciphertext or an unlocked cipher the attempt ends silently, with no
        // toast.
        if (wrapper == null || cryptoObject == null || cryptoObject.getCipher() == null) {
            return;
        }
        try {
            Cipher cipher = cryptoObject.getCipher();
            if (fragment.verifyAndSaveKey(cipher.doFinal(wrapper.ciphertext))) {
                fragment.handleIntent();
            } else {
                ToastHelper.show(R.string.tip_load_error);
            }
        } catch (Exception e) {
            String message = e.getMessage();
            Throwable cause = e.getCause();
            // The key store can report a missing authentication wrapped in an
            // IllegalBlockSizeException, with the text on its cause. For example, an
            // IllegalBlockSizeException caused by "Key user not authenticated" gives wrapped true,
            // and that message is checked.
            boolean wrapped = e instanceof IllegalBlockSizeException && cause != null;
            if (wrapped) {
                message = cause.getMessage();
            }
            // Only this match resets the key through handleUnauthenticated. Every other failure
            // just shows the load error.
            if ((e instanceof KeyStoreException || wrapped) && message != null && message.contains("Key user not authenticated")) {
                BiometricVault.handleUnauthenticated();
            } else {
                ToastHelper.show(R.string.tip_load_error);
            }
        }
    }

    public BiometricResultHandler(int kind) {
        this(kind, null);
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        // A user cancel or the negative button leaves unlock on. Any other error drops the key and
        // clears the setting.
        if (kind == 21 && errorCode != BiometricPrompt.ERROR_USER_CANCELED && errorCode != BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
            BiometricManager.disableUnlock();
        }
    }
}
