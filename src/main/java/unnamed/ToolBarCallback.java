package unnamed;

import toolkit.ui.widget.common.CommonToolBar;

/**
 * Hands the toolbar on to whatever it concerns (ToolBarDelegate: the page that is showing).
 */
public interface ToolBarCallback {
    void bindToolBar(CommonToolBar toolBar);
}
