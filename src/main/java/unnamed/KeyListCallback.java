package unnamed;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.view.ActionMode;

/**
 * The action mode of a key selection: its menu and actions come from the list, and closing it
 * ends the selection.
 */
public final class KeyListCallback implements ActionMode.Callback {
    public final KeyListPresenter presenter;

    public KeyListCallback(KeyListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        presenter.listener.onCreateSelectionMenu(mode, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        presenter.listener.onSelectionActionItem(item);
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        presenter.onModeFinished();
    }
}
