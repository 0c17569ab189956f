package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import toolkit.base.BaseActivity;

/**
 * Waits on the activity for the folder picker's result (request code 7777), hands the folder on
 * if one was picked, and then stops listening.
 */
public final class ResultListener extends ListenerRegistry.EmptyResultListener {
    public static final int REQUEST_CODE = 7777;
    public final FolderPickedCallback callback;

    public ResultListener(FolderPickedCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onActivityResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        activity.plugins.removeListener(this);
        Uri folder = data == null ? null : data.getData();
        if (resultCode == Activity.RESULT_OK && folder != null) {
            callback.onFolderPicked(folder);
        }
    }
}
