package androidx.biometric;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

/**
 * Stand-in for the device's fingerprint sensor, which a build without the device cannot have. It
 * lives in the library's package only to build an AuthenticationResult. A finger is enrolled or
 * not (enroll, removeFingers: the device's own settings); a prompt shows a plain dialog, and a
 * touch of the sensor (its "Touch the sensor" button, or touch()) authenticates when a finger is
 * enrolled and fails otherwise. The crypto object given to the prompt comes back with the result,
 * as a strong biometric releases it.
 */
public final class LocalBiometricSensor {
    /** Fingers enrolled so far; each enrolment counts, so a key can tell it came later. */
    public static int enrolments;
    public static boolean enrolled;
    private static Prompt current;

    private LocalBiometricSensor() {
    }

    /** A finger is enrolled in the device's settings. */
    public static void enroll() {
        enrolled = true;
        enrolments++;
    }

    public static void removeFingers() {
        enrolled = false;
    }

    /** A finger touches the sensor while a prompt is shown; false when none is. */
    public static boolean touch() {
        Prompt prompt = current;
        if (prompt == null) {
            return false;
        }
        if (!enrolled) {
            prompt.callback.onAuthenticationFailed();
            return true;
        }
        current = null;
        prompt.dialog.dismiss();
        prompt.callback.onAuthenticationSucceeded(new BiometricPrompt.AuthenticationResult(prompt.crypto,
                BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC));
        return true;
    }

    /** A prompt on an activity, as BiometricPrompt is. */
    public static final class Prompt {
        public final FragmentActivity activity;
        public final BiometricPrompt.AuthenticationCallback callback;
        BiometricPrompt.CryptoObject crypto;
        AlertDialog dialog;

        public Prompt(FragmentActivity activity, BiometricPrompt.AuthenticationCallback callback) {
            this.activity = activity;
            this.callback = callback;
        }

        /**
         * Shows the prompt. Without an enrolled finger the sensor answers at once that none is
         * enrolled, as the device does.
         */
        public void authenticate(BiometricPrompt.PromptInfo info, BiometricPrompt.CryptoObject crypto) {
            if (!enrolled) {
                callback.onAuthenticationError(BiometricPrompt.ERROR_NO_BIOMETRICS, "No fingerprints enrolled");
                return;
            }
            this.crypto = crypto;
            current = this;
            dialog = new AlertDialog.Builder(activity)
                    .setTitle(info.getTitle())
                    .setMessage("Touch the fingerprint sensor")
                    .setPositiveButton("Touch the sensor", null)
                    .setNegativeButton(info.getNegativeButtonText(), (DialogInterface d, int which) -> {
                        current = null;
                        callback.onAuthenticationError(BiometricPrompt.ERROR_NEGATIVE_BUTTON, info.getNegativeButtonText());
                    })
                    .setCancelable(false)
                    .create();
            // The touch button stands for the sensor; it leaves the dialog to the outcome.
            dialog.setOnShowListener(d -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> touch()));
            dialog.show();
        }
    }
}
