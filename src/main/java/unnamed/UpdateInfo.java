package unnamed;

import android.content.Context;

/**
 * What the update server says of the latest version (JSON, kept in AppUpdatePrefs as
 * "update_entity"). An update is available when its version code is above the installed one, and
 * required when the installed one is below minVersionCode.
 */
public final class UpdateInfo {
    public long versionCode;
    public String versionName;
    public String downloadUrl;
    /** Shown after a failed download. */
    public String notes;
    /** Shown in the update dialog. */
    public String releaseNotes;
    public long minVersionCode;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getNotes() {
        return notes;
    }

    public String getReleaseNotes() {
        return releaseNotes;
    }

    public String getVersionName() {
        return versionName;
    }

    public boolean isUpdateAvailable(Context context) {
        return versionCode > AppUpdaterUtils.getVersionCode(context);
    }

    public boolean isRequired(Context context) {
        return AppUpdaterUtils.getVersionCode(context) < minVersionCode;
    }
}
