package unnamed;

import toolkit.ui.widget.common.CommonToolBar;

/**
 * Does nothing when the toolbar is ready, so it fits wherever a listener is required.
 */
public final class EmptyToolBarListener implements ToolBarListener {
    @Override
    public final void onToolBarReady(CommonToolBar bar) {
    }
}
