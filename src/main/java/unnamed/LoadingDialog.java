package unnamed;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

import app.dalsatix.passstore.R;

/**
 * A small dialog with a spinner, shown while work runs; only the work closes it.
 */
public final class LoadingDialog extends AppCompatDialog {
    public LoadingDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_loading);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
