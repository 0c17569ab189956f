package unnamed;

import app.dalsatix.passstore.R;

/**
 * Cloud sync settings. Only the automatic sync and its interval are here; choosing and signing in
 * to a storage provider, and the sync itself, are not in this build.
 */
public final class SyncSettingsFragment extends BasePreferenceFragment {

    @Override
    public String getTitle() {
        return ResourceHelper.getString(R.string.title_setting_sync);
    }

    @Override
    public void onCreatePreferences() {
        addPreferencesFromResource(R.xml.pref_setting_sync);
    }
}
