/*
 * Declares four callbacks on an ActionModeBase, given a menu or item where needed; three return a
 * boolean.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;

public interface MenuCallback {

    boolean onMenuItemSelected(ActionModeBase mode, MenuItem item);

    void onMenuModeChanged(ActionModeBase mode);

    boolean onCreateMenu(ActionModeBase mode, Menu menu);

    boolean onPrepareMenu(ActionModeBase mode, Menu menu);
}
