package unnamed;

import app.dalsatix.passstore.MainNavFragment;
import app.dalsatix.passstore.R;

import toolkit.ui.widget.common.CommonToolBar;

/**
 * A double tap on the main toolbar goes to the page that is showing.
 */
public final class DoubleTapListener implements TapListener {
    public final MainNavFragment fragment;

    public DoubleTapListener(MainNavFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDoubleTap(CommonToolBar toolbar) {
        MainFragment main = (MainFragment) fragment.getChildFragmentManager().findFragmentById(R.id.content);
        if (main != null) {
            main.onToolbarDoubleTap(toolbar);
        }
    }
}
