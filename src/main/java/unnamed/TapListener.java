package unnamed;

import toolkit.ui.widget.common.CommonToolBar;

/**
 * Told when the toolbar is tapped twice.
 */
public interface TapListener {
    void onDoubleTap(CommonToolBar toolbar);
}
