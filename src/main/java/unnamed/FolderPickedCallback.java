package unnamed;

import android.content.Intent;
import android.net.Uri;

/**
 * The folder the user picked in the system's folder picker. Kind 1: it becomes cloud sync's
 * storage; the app keeps its access to it across restarts.
 */
public final class FolderPickedCallback {
    public final int kind;
    public final BaseActivity activity;

    public FolderPickedCallback(int kind, BaseActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    public void onFolderPicked(Uri folder) {
        activity.getContentResolver().takePersistableUriPermission(folder,
                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        CloudSyncManager.pickFolder(activity, folder);
    }
}
