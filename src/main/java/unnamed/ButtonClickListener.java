/*
 * One listener type serves both buttons of the SMS code screen, with the kind fixed at
 * construction.
 */
package unnamed;

import android.view.View;

import app.dalsatix.passstore.R;
import app.dalsatix.passstore.module.filling.FillingSMSCodeActivity;

/**
 * The SMS code screen's buttons: kind 0 cancels, any other looks for the code again.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final FillingSMSCodeActivity activity;
    public final int kind;

    public ButtonClickListener(FillingSMSCodeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.closeDialog();
            return;
        }
        // The screen goes back to its waiting state before presenter.init(true) searches again.
        // This keeps the error icon and retry button from showing during the new attempt.
        activity.retryButton.setVisibility(View.INVISIBLE);
        activity.errorIcon.setVisibility(View.INVISIBLE);
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.valueText.setText(R.string.autofill_sms_waiting);
        activity.presenter.init(true);
    }
}
