package unnamed;

import android.content.DialogInterface;

/**
 * The privacy dialog's "disagree", by button or by closing it: the app closes.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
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
}
