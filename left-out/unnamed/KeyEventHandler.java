/*
 * Lets an input handler receive key-down and key-up events separately.
 */
package unnamed;

import android.view.KeyEvent;

public interface KeyEventHandler extends InputHandler {
	boolean dispatchKeyDown(KeyEvent event);

	boolean dispatchKeyUp(KeyEvent event);
}
