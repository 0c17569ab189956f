package unnamed;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

/**
 * Back pops the fragment's child back stack. Starts disabled; the owner enables it while the
 * child back stack has entries.
 */
public final class ChildBackCallback extends OnBackPressedCallback {
    public final Fragment fragment;

    public ChildBackCallback(Fragment fragment) {
        super(false);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        fragment.getChildFragmentManager().popBackStack();
    }
}
