/*
 * Runnable whose mode picks the action. Mode 0 makes the view focusable, requests focus and asks
 * the InputMethodManager from the application instance to show the soft keyboard. Any other mode
 * only re-enables the view.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class FocusShowRunnable implements Runnable {
    public final int mode;
    public final View view;

    public FocusShowRunnable(View view, int i) {
        this.mode = i;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                View view = this.view;
                view.setFocusable(true);
                view.setFocusableInTouchMode(true);
                view.requestFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) BaseApplication.instance.getSystemService("input_method");
                // getSystemService can return null, and in that case the keyboard request is
                // skipped while focus has already been requested.
                if (inputMethodManager != null) {
                    inputMethodManager.showSoftInput(view, 1);
                    break;
                }
                break;
            default:
                this.view.setEnabled(true);
                break;
        }
    }
}
