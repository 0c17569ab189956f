package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.dalsatix.passstore.module.util.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * ImportDialog's result listener on its activity: the CSV file picked under request code 101
 * opens the import screen (ImportKeyFragment) with the file and the chosen source, and the dialog
 * closes.
 */
public final class ImportListener extends ListenerRegistry.EmptyResultListener {
    public final ImportDialog importDialog;
    public final BottomSheetDialog dialog;

    public ImportListener(ImportDialog importDialog, BottomSheetDialog dialog) {
        this.importDialog = importDialog;
        this.dialog = dialog;
    }

    @Override
    public void onActivityResult(toolkit.base.BaseActivity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode != 101 || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Bundle args = new Bundle();
        args.putParcelable("uri", data.getData());
        args.putInt("type", importDialog.selectedValue);
        activity.startActivity(FragmentActivity.createIntent(activity, ImportKeyFragment.class, args));
        dialog.dismiss();
    }
}
