/*
 * Tap listener that ignores double taps on a toolbar.
 */
package unnamed;

import toolkit.ui.widget.common.CommonToolBar;

public final class EmptyToolBarListener implements TapListener {
    @Override
    public final void onDoubleTap(CommonToolBar bar) {
    }
}
