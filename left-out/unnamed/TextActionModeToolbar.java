/*
 * Shows a floating text toolbar through the host view's action mode. showMenu writes the rect and
 * action callbacks into one shared params object; the first call starts a mode with a callback
 * over those params, and later calls while a mode exists only invalidate it.
 */
package unnamed;

import android.view.ActionMode;

public final class TextActionModeToolbar implements TextToolbar {
    public final ToolbarParams toolbarParams;
    public ActionMode actionMode;
    public final LayoutBoundsView host;
    public TextToolbarStatus state;

    public TextActionModeToolbar(LayoutBoundsView layoutBoundsView) {
        this.host = layoutBoundsView;
        this.toolbarParams = new ToolbarParams(new ActionHandler(1, this), 126);
        this.state = TextToolbarStatus.Hidden;
    }

    public final void showMenu(Rect rect, Function0 onCopy, Function0 onCut, Function0 onPaste, Function0 onSelectAll, Function0 onAutofill) {
        ToolbarParams params = this.toolbarParams;
        params.rect = rect;
        params.onCopy = onCopy;
        params.onCut = onCut;
        params.onPaste = onPaste;
        params.onSelectAll = onSelectAll;
        params.onAutofill = onAutofill;
        // A null field is the only test used to choose between starting a new mode and refreshing
        // the current one.
        ActionMode actionMode = this.actionMode;
        if (actionMode == null) {
            this.state = TextToolbarStatus.Shown;
            ActionModeType actionModeType = ActionModeType.INSTANCE;
            ActionModeCallback actionModeCallback = new ActionModeCallback(params);
            actionModeType.getClass();
            this.actionMode = this.host.startActionMode(actionModeCallback, 1);
            return;
        }
        // The state field is left unchanged on this path.
        actionMode.invalidate();
    }
}
