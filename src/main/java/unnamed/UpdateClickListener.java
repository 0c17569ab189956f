package unnamed;

import android.content.DialogInterface;

import toolkit.base.BaseActivity;

/**
 * The update dialog's update button: the new version's download link, or the app store when
 * there is none.
 */
public final class UpdateClickListener implements DialogInterface.OnClickListener {
    public final BaseActivity activity;
    public final UpdateInfo info;

    public UpdateClickListener(boolean isTryAgain, AppUpdatePrefs state, AppUpdateDialogs dialogs, BaseActivity activity,
                               UpdateInfo info, boolean skipNotes) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppUpdateDialogs.openInStore(activity, info, DownloadPolicy.DOWNLOAD);
    }
}
