/*
 * Handles the keyboard action on a ChangePasswordFragment field. On the done action it clicks the
 * matching confirm button if that button is enabled and consumes the event; any other action
 * passes through. The kind value picks the button, so one class serves two fields.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

public final class EditorDoneActionListener implements TextView.OnEditorActionListener {
    // Selects which of the fragment's buttons is triggered.
    public final int kind;
    public final ChangePasswordFragment fragment;

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
        // Kind 0 uses confirmButton2; every other value falls to the default branch and uses
        // confirmButton.
        switch (kind) {
            case 0: {
                boolean bl;
                // 6 is the IME "done" action.
                if (actionId == 6) {
                    MaterialButton materialButton = this.fragment.confirmButton2;
                    if (materialButton.isEnabled()) {
                        MaterialButton materialButton3 = this.fragment.confirmButton2;
                        materialButton3.performClick();
                    }
                    // Returns true even when the button is disabled, so the done key is consumed
                    // without a click.
                    bl = true;
                } else {
                    bl = false;
                }
                return bl;
            }
            default: {
                boolean bl;
                if (actionId == 6) {
                    MaterialButton materialButton = this.fragment.confirmButton;
                    if (materialButton.isEnabled()) {
                        MaterialButton materialButton2 = this.fragment.confirmButton;
                        materialButton2.performClick();
                    }
                    bl = true;
                } else {
                    // Returning false leaves every other action to the default handling.
                    bl = false;
                }
                return bl;
            }
        }
    }

    public EditorDoneActionListener(ChangePasswordFragment changePasswordFragment, int n) {
        this.kind = n;
        this.fragment = changePasswordFragment;
    }
}
