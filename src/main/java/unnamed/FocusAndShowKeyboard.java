/*
 * Runnable that, depending on its action code, either focuses a view and schedules a follow-up or
 * shows the soft keyboard for that view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class FocusAndShowKeyboard implements Runnable {

    public final View view;
    public final int action;

    public FocusAndShowKeyboard(View view, int action) {
        this.action = action;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                view.requestFocus();
                // Posting defers the keyboard request until after the focus change has gone
                // through the view's message queue.
                view.post(new FocusAndShowKeyboard(view, 2));
                break;
            case 1: {
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Flag 0 requests the keyboard without SHOW_IMPLICIT, unlike the default branch.
                imm.showSoftInput(view, 0);
                break;
            }
            default:
                // Action 2, posted from case 0, and any other unlisted code reach this branch.
                InputMethodManager imm = view.getContext().getSystemService(InputMethodManager.class);
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
