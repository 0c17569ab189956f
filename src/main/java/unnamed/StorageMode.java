package unnamed;

import android.os.Build;

/**
 * How a local folder for cloud sync is chosen: in the system's folder picker (a document tree)
 * from Android 10, where apps no longer write to shared storage directly; before that, the
 * documents directory, with the storage permission.
 */
public final class StorageMode {
    public static final boolean useDocumentTree = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;

    private StorageMode() {
    }
}
