package unnamed;

import android.content.Intent;
import android.net.Uri;

import app.dalsatix.passstore.R;

/**
 * Opens the user agreement (link 0) or the privacy policy (link 1) of the privacy dialog, and
 * leaves the app when the terms are refused.
 */
public final class LinkClickListener {
    public final PwdSettingFragment fragment;

    public LinkClickListener(PwdSettingFragment fragment) {
        this.fragment = fragment;
    }

    public void onLinkClick(int index) {
        String url = ResourceHelper.getString(index == 0 ? R.string.url_user_agreement : R.string.url_privacy_policy);
        try {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (RuntimeException e) {
            ToastHelper.show(R.string.tip_open_intent_fail);
        }
    }

    public void onRefused() {
        fragment.requireActivity().finishAffinity();
    }
}
