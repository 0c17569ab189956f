package unnamed;

import android.util.Log;

import timber.log.Timber;

/**
 * The app's log tree: writes each message to the system log under the app's tag.
 */
public final class AppLogTree extends Timber.Tree {
    public final int kind;

    public AppLogTree(int kind) {
        this.kind = kind;
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        Log.println(priority, tag != null ? tag : "PassStore", message);
    }
}
