/*
 * One completion callback that runs one of seven cleanup actions, picked by the type code given at
 * construction. The target object is cast to the class that case expects, so a mismatched pair
 * fails with ClassCastException when onDone runs.
 */
package unnamed;

import android.view.ActionMode;

import app.dalsatix.passstore.R;

public final class DispatchRunnable4 implements Callback {
    public final int type;
    public final Object target;

    public DispatchRunnable4(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onDone() {
        switch (type) {
            case 0:
                ((Callback3) target).action.invoke();
                break;
            case 1:
                Dialog3 dialog2 = (Dialog3) target;
                // The dialog is dismissed before its listener hears about it, so the listener sees
                // it already closed.
                dialog2.dismiss();
                dialog2.listener.notifyDone();
                break;
            case 2:
                AttachedView attachedView = (AttachedView) target;
                // Case 2 detaches the view, clears its lifecycle-owner tag and then removes it
                // from the window manager at once, not on a later frame.
                attachedView.detach();
                attachedView.setTag(R.id.view_tree_lifecycle_owner, null);
                attachedView.windowManager.removeViewImmediate(attachedView);
                break;
            case 3:
                ActionModeHolder actionModeHolder = (ActionModeHolder) target;
                ToolbarState toolbarState = actionModeHolder.toolbarState;
                DispatchCallback dispatchCallback = toolbarState.callback;
                // The callback may never have been set, so removal is skipped when it is null.
                if (dispatchCallback != null) {
                    dispatchCallback.removeFirstMatch();
                }
                toolbarState.reset();
                ActionMode actionMode = actionModeHolder.actionMode;
                if (actionMode != null) {
                    actionMode.finish();
                }
                // Clearing the field after finish leaves the holder with no stale action mode on
                // the next call.
                actionModeHolder.actionMode = null;
                break;
            case 4:
                Entry2 entry2 = (Entry2) ((Holder) target).entry;
                Cursor2 cursor = (Cursor2) entry2.getValue();
                // A null cursor value means there is nothing to close.
                if (cursor != null) {
                    cursor.close();
                    break;
                }
                break;
            case 5:
                ((Dismissible) target).dismiss();
                break;
            // Any type code outside 0 to 5 closes the target.
            default:
                ((Closeable2) target).close();
                break;
        }
    }
}
