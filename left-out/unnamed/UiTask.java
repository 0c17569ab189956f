/*
 * Runs one of four deferred UI actions, picked by kind, on a target with an argument and an int
 * value.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class UiTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;
    public final int value;

    public UiTask(int value, int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.value = value;
    }

    /**
     * Same fields as the other constructor in a different order, with the target typed as a View.
     */
    public UiTask(Object arg, View target, int value, int kind) {
        this.kind = kind;
        this.arg = arg;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        // Any kind other than 0, 1 or 2 takes the default branch, so target must then be an
        // ActionHandler and arg an Intent.
        switch (kind) {
            case 0:
                ((TextView) target).setTypeface((Typeface) arg, value);
                break;
            case 1:
                ActionMenuView menuView = (ActionMenuView) target;
                // The menu's horizontal offset comes from the bottom app bar's own calculation for
                // this menu and value.
                menuView.setTranslationX(((BottomAppBar) arg).oO0o0000(menuView, value));
                break;
            case 2:
                ((BottomSheetBehavior) arg).oO0o0o0O((View) target, value, false);
                break;
            default:
                ((ActionHandler) target).handle(value, (Intent) arg);
                break;
        }
    }
}
