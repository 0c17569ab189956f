/*
 * Shows the dialogs of an app updater and opens a store or download page for an update.
 * showUpdateDialog builds an update-available message from the release notes or a default text,
 * and hands its positive button to UpdateClickListener. showDownloadFailedDialog offers a manual
 * update through UpdateDialogListener. openInStore chooses between the Play Store app, a generic
 * market opener and the raw download URL. When the update is required, both dialogs are made
 * persistent with no dismiss button, and both are built non-cancelable.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;

import app.dalsatix.passstore.R;
import toolkit.base.BaseActivity;

public final class AppUpdateDialogs {
    public static void showDownloadFailedDialog(final BaseActivity activity, final UpdateInfo info, Exception e) {
        // With no download URL there is nothing to update manually from, so the exception is
        // reported instead of showing a dialog.
        if (TextUtils.isEmpty(info.getDownloadUrl())) {
            ErrorUtils.showError(e);
            return;
        }
        String message = activity.getResources().getString(R.string.appupdater_download_failed_description);
        if (!TextUtils.isEmpty(info.getNotes())) {
            // Notes, when present, go on a new line after the standard failure text.
            message = message + "\n" + info.getNotes();
        }
        // A required update gets a persistent dialog without a dismiss button; an optional one can
        // be dismissed.
        final boolean required = info.isRequired(activity);
        AppDialogBuilder builder = AppDialogBuilder.create(activity);
        if (required) {
            ((DialogOptions) builder.options).persistent = true;
        } else {
            builder.setNegativeButton(R.string.appupdater_btn_dismiss);
        }
        builder.setTitle(R.string.appupdater_download_failed);
        builder.setMessage(message);
        // The listener is built with mode 0 and the activity plus update info; showUpdateDialog
        // uses mode 1 with the preferences instead.
        builder.setPositiveButton(R.string.appupdater_btn_update_manually, new UpdateDialogListener(0, activity, info));
        ((AlertBuilderWrapper) builder.alertBuilder).params.cancelable = false;
        builder.show();
    }

    public static void openInStore(BaseActivity activity, UpdateInfo info, DownloadPolicy policy) {
        // The market path is taken when the policy asks for it or when no download URL exists; any
        // other policy with a non-empty URL opens that URL in the browser.
        if (policy == DownloadPolicy.MARKET || TextUtils.isEmpty(info.getDownloadUrl())) {
            // Play builds target the Play Store app directly, while other builds fall back to
            // BrowserUtils.openMarket.
            if (BuildFlavor.isGooglePlayBuild()) {
                Intent intent = new Intent("android.intent.action.VIEW");
                String packageName = BaseApplication.instance.getPackageName();
                intent.setPackage("com.android.vending");
                // The store page is keyed by this app's own package name, taken from the
                // application instance.
                intent.setData(Uri.parse("https://play.google.com/d?id=" + packageName));
                intent.putExtra("overlay", true);
                intent.putExtra("callerId", String.valueOf(packageName));
                // If nothing resolves the intent, for example when the Play Store app is absent,
                // the generic market opener is used instead.
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    try {
                        // A second resolvability check and a catch-all guard startActivity, and
                        // either failure only shows a toast.
                        if (BrowserUtils.canResolveIntent(intent)) {
                            activity.startActivity(intent);
                        } else {
                            ToastHelper.show(R.string.tip_open_intent_fail);
                        }
                    } catch (Exception e) {
                        ToastHelper.show(R.string.tip_open_intent_fail);
                    }
                } else {
                    BrowserUtils.openMarket();
                }
            } else {
                BrowserUtils.openMarket();
            }
        } else {
            BrowserUtils.openUrlString(activity, info.getDownloadUrl(), true);
        }
    }

    public final void showUpdateDialog(final BaseActivity activity, final AppUpdatePrefs state, final UpdateInfo info,
                                       final boolean isTryAgain, final boolean skipNotes) {
        String notes;
        // Without release notes, the message names the version and the app label; with notes, it
        // names the version and the notes.
        if (TextUtils.isEmpty(info.getReleaseNotes())) {
            Resources resources = activity.getResources();
            String availableVersion = info.getVersionName();
            // A missing version name in the update info falls back to the name AppUpdaterUtils
            // reports for the activity.
            if (availableVersion == null) {
                availableVersion = AppUpdaterUtils.getVersionName(activity);
            }
            Object[] objArr = new Object[2];
            objArr[0] = availableVersion;
            ApplicationInfo applicationInfo = activity.getApplicationInfo();
            int i = applicationInfo.labelRes;
            // A labelRes of 0 means the label is a literal string rather than a resource, so
            // nonLocalizedLabel is used.
            objArr[1] = i == 0 ? applicationInfo.nonLocalizedLabel.toString() : activity.getString(i);
            notes = resources.getString(R.string.appupdater_update_available_description_dialog, objArr);
        } else {
            Resources resources2 = activity.getResources();
            String availableVersion2 = info.getVersionName();
            if (availableVersion2 == null) {
                availableVersion2 = AppUpdaterUtils.getVersionName(activity);
            }
            notes = resources2.getString(R.string.appupdater_update_available_description_dialog_before_release_notes, new Object[]{availableVersion2, info.getReleaseNotes()});
        }
        AppDialogBuilder builder = AppDialogBuilder.create(activity);
        final boolean required = info.isRequired(activity);
        if (required) {
            ((DialogOptions) builder.options).persistent = true;
        } else {
            builder.setNegativeButton(R.string.appupdater_btn_dismiss);
        }
        builder.setTitle(R.string.appupdater_update_available);
        builder.setMessage(notes);
        // isTryAgain, skipNotes and this instance all go to the click listener that handles the
        // press.
        builder.setPositiveButton(R.string.appupdater_btn_update, new UpdateClickListener(isTryAgain, state, this, activity, info, skipNotes));
        ((AlertBuilderWrapper) builder.alertBuilder).params.cancelable = false;
        // The neutral button, labelled with appupdater_btn_disable, appears only for optional
        // updates whose notes are not skipped.
        if (!skipNotes && !required) {
            UpdateDialogListener listener = new UpdateDialogListener(1, state, info);
            builder.neutralText = ResourceHelper.getString(R.string.appupdater_btn_disable);
            builder.neutralListener = listener;
        }
        builder.show();
    }
}
