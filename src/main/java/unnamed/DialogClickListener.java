package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

/**
 * The privacy dialog's "disagree", by button or by closing it: the app closes. Kind 20 is a view
 * in a dialog (the guide's skip) that closes the dialog.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener, View.OnClickListener {
    public final int kind;
    public final LinkClickListener listener;

    public DialogClickListener(int kind, LinkClickListener listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.onRefused();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        listener.onRefused();
    }

    public Dialog dialog;

    public DialogClickListener(int kind, Dialog dialog) {
        this.kind = kind;
        this.listener = null;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
