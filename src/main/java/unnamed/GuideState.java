package unnamed;

import android.widget.TextView;

/**
 * The keys tab's first-run guide while it is open: which items it offers, and their rows.
 */
public final class GuideState {
    public final BaseActivity host;
    /** Biometric hardware without an enrolled biometric: the guide offers to enrol one. */
    public boolean showBiometric;
    /** Autofill works on the device but no autofill service is on: the guide offers this app. */
    public boolean showAutofill;
    public TextView skipView;
    public GuideItemHolder biometricHolder;
    public GuideItemHolder autofillHolder;

    public GuideState(BaseActivity host) {
        this.host = host;
    }

    /**
     * The autofill step is done: its row no longer offers it.
     */
    public void reset() {
        showAutofill = false;
        if (autofillHolder != null) {
            autofillHolder.itemView.setEnabled(false);
        }
    }
}
