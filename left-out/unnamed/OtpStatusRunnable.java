/*
 * Updates the prompt of an OTP activity by action code. Action 0 counts down open USB sessions.
 * Action 1 asks the user to touch the key. Any other code restores the insert prompt.
 */
package unnamed;

import app.dalsatix.passstore.R;

import com.yubico.yubikit.android.ui.OtpActivity;

public final class OtpStatusRunnable implements Runnable {
    public final int action;
    public final OtpActivity activity;

    public OtpStatusRunnable(OtpActivity otpActivity, int i) {
        this.action = i;
        this.activity = otpActivity;
    }

    @Override
    public final void run() {
        int i = this.action;
        OtpActivity otpActivity = this.activity;
        switch (i) {
            case 0:
                // Example: with the counter at 2, one call leaves 1 and changes nothing; at 1 it
                // drops to 0 and posts the default action to the UI thread.
                int i2 = otpActivity.usbSessionCounter - 1;
                otpActivity.usbSessionCounter = i2;
                if (i2 == 0) {
                    otpActivity.runOnUiThread(new OtpStatusRunnable(otpActivity, 2));
                    return;
                }
                return;
            case 1:
                int i3 = OtpActivity.promptFlags;
                otpActivity.helpTextView.setText(R.string.yubikit_otp_touch);
                return;
            default:
                int i4 = OtpActivity.promptFlags;
                // When NFC is enabled, the prompt also offers tapping the key.
                otpActivity.helpTextView.setText(otpActivity.nfcEnabled ? R.string.yubikit_prompt_plug_in_or_tap : R.string.yubikit_prompt_plug_in);
                return;
        }
    }
}
