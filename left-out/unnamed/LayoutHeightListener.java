/*
 * Global layout listener that reads the owner's view height after each layout pass. It calls the
 * owner's height callback, if one is set, only when the height differs from the last height seen.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class LayoutHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final LayoutOwner owner;
    public int lastHeight;

    public LayoutHeightListener(LayoutOwner layoutOwner) {
        this.owner = layoutOwner;
    }

    @Override
    public final void onGlobalLayout() {
        LayoutOwner layoutOwner = this.owner;
        View view = layoutOwner.view;
        int measuredHeight = (view == null ? null : view).getMeasuredHeight();
        // lastHeight starts at 0, so a first measured height of 0 does not fire the callback.
        if (measuredHeight != lastHeight) {
            lastHeight = measuredHeight;
            HeightCallback heightCallback = layoutOwner.callback;
            if (heightCallback != null) {
                heightCallback.invoke();
            }
        }
    }
}
