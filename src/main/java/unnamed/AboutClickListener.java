package unnamed;

import androidx.preference.Preference;

import app.dalsatix.passstore.R;

/**
 * The about screen's links: 0 the QQ group, 1 the user agreement, 2 the privacy policy, 3 the
 * record number's site. Each opens in the browser.
 */
public final class AboutClickListener implements Preference.OnPreferenceClickListener {
    public final AboutSettingsFragment fragment;
    public final int link;

    public AboutClickListener(AboutSettingsFragment fragment, int link) {
        this.fragment = fragment;
        this.link = link;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        int url;
        switch (link) {
            case 0:
                url = R.string.url_group_qq;
                break;
            case 1:
                url = R.string.url_user_agreement;
                break;
            case 2:
                url = R.string.url_privacy_policy;
                break;
            default:
                url = R.string.url_record_number;
                break;
        }
        BrowserUtils.openUrlString(fragment.requireContext(), ResourceHelper.getString(url), true);
        return true;
    }
}
