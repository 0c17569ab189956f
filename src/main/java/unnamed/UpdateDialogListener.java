package unnamed;

import android.content.DialogInterface;

import toolkit.base.BaseActivity;

/**
 * The other buttons of the update dialogs. Kind 0 (activity, info): "update manually" after a
 * failed download opens the download link. Kind 1 (prefs, info): "disable" stops the update
 * dialog of the checks that are not asked for (UpdateChecker.KEY_SHOW).
 */
public final class UpdateDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;
    public final UpdateInfo info;

    public UpdateDialogListener(int kind, Object target, UpdateInfo info) {
        this.kind = kind;
        this.target = target;
        this.info = info;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 0) {
            AppUpdateDialogs.openInStore((BaseActivity) target, info, DownloadPolicy.DOWNLOAD);
        } else {
            ((AppUpdatePrefs) target).prefs.edit().putBoolean(UpdateChecker.KEY_SHOW, false).apply();
        }
    }
}
