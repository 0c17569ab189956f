package unnamed;

import androidx.appcompat.widget.Toolbar;

import toolkit.ui.widget.common.CommonToolBar;

/**
 * Hands a double tap on a fragment's toolbar to the fragment.
 */
public final class ToolbarCallback implements TapListener {
    public final BaseFragment fragment;

    public ToolbarCallback(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDoubleTap(CommonToolBar toolbar) {
        fragment.onToolbarCreated((Toolbar) toolbar);
    }
}
