package unnamed;

import androidx.activity.OnBackPressedCallback;

/**
 * Back on the password screen leaves the app in the background instead of going to the locked
 * screens behind it.
 */
public final class PwdBackHandler extends OnBackPressedCallback {
    public final PwdSettingFragment fragment;

    public PwdBackHandler(PwdSettingFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        fragment.requireActivity().moveTaskToBack(true);
    }
}
