package unnamed;

import android.content.DialogInterface;

/**
 * The privacy dialog's "agree": it is not shown again.
 */
public final class AgreeClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        PrefsManager.getInstance().putBoolean("app_show_privacy", false);
    }
}
