package unnamed;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.view.ActionMode;

/**
 * A key list with selection: told when selecting starts, changes or ends, and asked for the
 * selection menu and its actions.
 */
public interface ListActionListener extends OnItemClickListener {
    void onSelectionActionItem(MenuItem item);

    void onSelectionModeChanged(boolean active);

    void onCreateSelectionMenu(ActionMode mode, Menu menu);
}
