/*
 * Receives an action mode's item clicks and its destruction, each with the mode handle.
 */
package unnamed;

import android.view.MenuItem;

public interface ActionModeCallback {

	boolean onActionItemClicked(ActionModeHandle mode, MenuItem item);

	void onDestroyActionMode(ActionModeHandle mode);

}
