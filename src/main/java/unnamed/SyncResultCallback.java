package unnamed;

import android.app.Activity;
import android.content.Context;

import app.dalsatix.passstore.R;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * Ends a local import on the main thread: the sync state goes back to 0, then either
 * ImportFromLocalEvent is posted or the reason the import failed is shown.
 */
public final class SyncResultCallback implements SingleObserver<Object> {
    public final Context context;

    /**
     * Stores the context exactly as given, without converting it to the application context; the
     * flag is not read.
     */
    public SyncResultCallback(Context context, boolean keepContext) {
        this.context = context;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onError(Throwable error) {
        // The sync state is reset on failure too, before the dialog is shown.
        CloudSyncManager.syncState = 0;
        showFailure(error.getMessage());
    }

    @Override
    public void onSuccess(Object result) {
        ImportResult importResult = (ImportResult) result;
        CloudSyncManager.syncState = 0;
        // A null message means the import succeeded. Any other message is shown as an import
        // failure.
        if (importResult.message == null) {
            EventBus.getDefault().post(new ImportFromLocalEvent());
        } else {
            showFailure(importResult.message);
        }
    }

    // show dialog
    private void showFailure(String message) {
        // A dialog needs a live activity. If the screen closed while the import ran, the reason is
        // shown as a toast instead.
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            String title = context.getString(R.string.sync_label_import_data_from_local_fail);
            ToastHelper.show(message == null ? title : title + "\n" + message);
            return;
        }
        new MaterialAlertDialogBuilder(context)
                .setTitle(R.string.sync_label_import_data_from_local_fail)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
