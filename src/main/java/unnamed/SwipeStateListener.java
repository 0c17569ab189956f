/*
 * Switches the host activity's translucency on and off with the swipe-back gesture, on API 30 and
 * up only.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;

/**
 * Makes the activity translucent while it is swiped back, so the screen below shows through.
 */
public final class SwipeStateListener implements SwipeListener {
    public final FieldKeyList helper;

    public SwipeStateListener(FieldKeyList helper) {
        this.helper = helper;
    }

    @Override
    public void onScrollStateChange(int state, float scrollPercent) {
        // Only a report of state 0 at exactly zero percent turns translucency off again; an edge
        // touch turns it on.
        if (state == 0 && scrollPercent == 0f && Build.VERSION.SDK_INT >= 30) {
            ((Activity) helper.keys).setTranslucent(false);
        }
    }

    @Override
    public void onEdgeTouch(int edgeFlag) {
        if (Build.VERSION.SDK_INT >= 30) {
            ((Activity) helper.keys).setTranslucent(true);
        }
    }

    @Override
    public void onScrollOverThreshold() {
    }
}
