package unnamed;

import androidx.preference.Preference;

/**
 * The about screen's Telegram group entry (googleplay channel): opens the group whose id the
 * app's information names.
 */
public final class TelegramGroupListener implements Preference.OnPreferenceClickListener {
    public final AboutSettingsFragment fragment;
    public final String groupId;

    public TelegramGroupListener(AboutSettingsFragment fragment, String groupId) {
        this.fragment = fragment;
        this.groupId = groupId;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        BrowserUtils.openUrlString(fragment.requireContext(), "https://t.me/" + groupId, true);
        return true;
    }
}
