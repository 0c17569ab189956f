/*
 * Runnables that each apply one change to the prompt activity, chosen by kind: 0 and 2 set help
 * texts, 1 counts down USB sessions, 3 finishes if a finish was requested, and any other kind
 * shows the plug-in hint. Every kind except 1 touches views directly, so those runs belong on the
 * UI thread.
 */
package unnamed;

import app.dalsatix.passstore.R;

import com.yubico.yubikit.android.ui.YubiKeyPromptActivity;

/** Performs one update of the YubiKey prompt screen; the kind selects which one. */
public final class PromptUpdater implements Runnable {
    public final int kind;
    public final YubiKeyPromptActivity activity;

    public PromptUpdater(YubiKeyPromptActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }


    @Override
    public final void run() {
        int i = kind;
        YubiKeyPromptActivity activity = this.activity;
        switch (i) {
            case 0:
                activity.helpTextView.setText(R.string.yubikit_prompt_remove);
                return;
            case 1:
                // Decrements the shared count. When it reaches zero, for example from 1, a kind-4
                // updater is posted to the UI thread to show the plug-in hint again.
                int i2 = activity.usbSessionCount - 1;
                activity.usbSessionCount = i2;
                if (i2 == 0) {
                    activity.runOnUiThread(new PromptUpdater(activity, 4));
                    return;
                }
                return;
            case 2:
                activity.helpTextView.setText(R.string.yubikit_prompt_wait);
                return;
            case 3:
                // Finishes only if finishRequested was set. Otherwise the call does nothing.
                if (activity.finishRequested) {
                    activity.finish();
                    return;
                }
                return;
            default:
                // The wording depends on hasNfc: with NFC the hint also offers tapping.
                activity.helpTextView.setText(activity.hasNfc ? R.string.yubikit_prompt_plug_in_or_tap : R.string.yubikit_prompt_plug_in);
                return;
        }
    }
}
