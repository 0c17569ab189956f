/*
 * Click handler that calls validateAndSubmit on the fragment, passing false when mode is 0 and
 * true for any other mode.
 */
package unnamed;

import android.view.View;

public final class ToggleClickListener implements View.OnClickListener {

    /**
     * Set at construction. Only 0 is treated differently; every other value behaves the same.
     */
    public final int mode;
    public final ChangePasswordFragment target;

    public ToggleClickListener(ChangePasswordFragment target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                target.validateAndSubmit(false);
                break;
            default:
                target.validateAndSubmit(true);
                break;
        }
    }
}
