/*
 * Base target for drawable loads; both hooks do nothing unless a subclass overrides them.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class DrawableTarget {
    public LoadRequest request;

    public void onLoadStarted(Drawable drawable) {
    }

    public void onLoadCleared(Drawable drawable) {
    }
}
