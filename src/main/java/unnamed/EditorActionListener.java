package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * The keyboard's Done on the last password field presses the screen's confirm button. Kind 3 is
 * the search key of a search bar.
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
        if (kind == 3) {
            // The search runs as the text changes, so the search key only puts the keyboard away.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideKeyboardFromView(v);
                return true;
            }
            return false;
        }
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.loginButton.performClick();
            return true;
        }
        return false;
    }

    public BaseSearchView searchView;

    public EditorActionListener(int kind, BaseSearchView searchView) {
        this.kind = kind;
        this.fragment = null;
        this.searchView = searchView;
    }
}
