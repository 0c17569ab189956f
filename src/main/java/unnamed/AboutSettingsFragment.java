/*
 * Fills in the about screen's entries and routes their clicks. onCreatePreferences loads the
 * preference XML, sets titles and summaries, and picks which group entry to show from a stored
 * flag and the build channel; the other entries get click listeners tagged with an index.
 * onPreferenceTreeClick handles the support, update and sharing keys directly.
 */
package unnamed;

import android.content.Context;

import androidx.preference.Preference;

import app.dalsatix.passstore.R;

/**
 * Settings screen for the about section. Clicks on the keys listed in onPreferenceTreeClick are
 * dispatched there, and other entries get their own listeners in onCreatePreferences.
 */
public final class AboutSettingsFragment extends BasePreferenceFragment {

    /**
     * Returns true for every preference, so a click counts as handled even when the key is null or
     * matches no case.
     */
    @Override
    public final boolean onPreferenceTreeClick(Preference preference) {
        String key = preference.getKey();
        if (key != null) {
            switch (key) {
                // Both keys open the same support mail composer.
                case "bug_report":
                case "contact_support":
                    Context context = requireContext();
                    SupportMailer.compose(context);
                    break;
                case "check_update":
                    new UpdateChecker().check(true, false);
                    break;
                case "share_app":
                    BrowserUtils.openMarket();
            }
        }
        return true;
    }

    @Override
    public final void onCreatePreferences() {
        addPreferencesFromResource(R.xml.pref_setting_about);
        Preference preference = findPreference("version_info");
        if (preference != null) {
            // The version shown is a string literal, not read from the package.
            preference.setSummary(ResourceHelper.getFormatted(R.string.label_version_info, "1.2.5"));
        }
        Preference preference2 = findPreference("share_app");
        if (preference2 != null) {
            preference2.setTitle(ResourceHelper.getFormatted(R.string.label_recommend_app, ResourceHelper.getString(R.string.app_name)));
        }
        Preference preference3 = findPreference("groups_channel");
        // Hidden first; only the branches below turn it back on.
        preference3.setVisible(false);

        // With the stored flag set, the group entry stays hidden on every channel.
        if (!PrefsManager.getInstance().prefs.getBoolean("eas", false)) {
            // On the googleplay channel the entry links to a Telegram group; on any other channel
            // it shows a QQ group.
            if ("googleplay".equals(ChannelUtil.getChannel())) {
                String tgUid = null;
                AppInfo appInfo = AppInfoHolder.provider.get();
                AppInfo.Contact contact;
                if (appInfo != null && (contact = appInfo.contact) != null) {
                    tgUid = contact.tg;
                }
                // A missing app info, a missing contact or an empty id leaves the entry hidden.
                if (tgUid != null && tgUid.length() != 0) {
                    preference3.setVisible(true);
                    preference3.setTitle(ResourceHelper.getString(R.string.label_group_telegram));
                    preference3.setOnPreferenceClickListener(new TelegramGroupListener(this, tgUid));
                }
            } else {
                preference3.setVisible(true);
                preference3.setTitle(ResourceHelper.getString(R.string.label_group_qq));
                preference3.setSummary(ResourceHelper.getString(R.string.label_group_qq_number));
                // The integer given to AboutClickListener selects its action; this method uses 0
                // to 3 for four entries.
                preference3.setOnPreferenceClickListener(new AboutClickListener(this, 0));
            }
        }
        Preference preference4 = findPreference("user_agreement");
        preference4.setVisible(true);
        preference4.setOnPreferenceClickListener(new AboutClickListener(this, 1));
        Preference preference5 = findPreference("privacy_policy");
        preference5.setVisible(true);
        preference5.setOnPreferenceClickListener(new AboutClickListener(this, 2));
        Preference preference6 = findPreference("record_number");
        preference6.setVisible(true);
        preference6.setSummary(StringDecoder.decode("57KkSUNQ5aSHMTgwMjU0NjPlj7ctMkE="));
        preference6.setOnPreferenceClickListener(new AboutClickListener(this, 3));
    }

    @Override
    public final String getTitle() {
        return ResourceHelper.getString(R.string.title_setting_about);
    }
}
