/*
 * Turns a view click into a DialogInterface.OnClickListener call for one AlertDialog button,
 * chosen by buttonId.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogButtonListener implements View.OnClickListener {
    public final DialogInterface.OnClickListener listener;
    public final AlertDialog dialog;
    public final int buttonId;

    public DialogButtonListener(DialogInterface.OnClickListener listener, AlertDialog dialog, int buttonId) {
        this.buttonId = buttonId;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // buttonId 0 sends -1 (BUTTON_POSITIVE), 1 sends -2 (BUTTON_NEGATIVE), and any other id
        // sends -3 (BUTTON_NEUTRAL). The clicked view is not passed on.
        switch (this.buttonId) {
            case 0:
                listener.onClick(dialog, -1);
                break;
            case 1:
                listener.onClick(dialog, -2);
                break;
            default:
                listener.onClick(dialog, -3);
                break;
        }
    }
}
