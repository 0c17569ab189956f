package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * The keyboard's Done on the last password field presses the screen's confirm button.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final PwdSettingFragment fragment;

    public EditorActionListener(int kind, PwdSettingFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.loginButton.performClick();
            return true;
        }
        return false;
    }
}
