/*
 * Checks once, just before the next draw, whether a view's measured height differs from the height
 * recorded at construction, and hands a changed height to HeightTransitions.applyHeightChange with
 * the stored transition, container and flags.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public final class HeightChangeListener implements ViewTreeObserver.OnPreDrawListener {

    public final View view;

    public final int previousHeight;

    public final Dialog2 transition;

    public final ViewGroup container;

    public final int flags;

    public HeightChangeListener(View view, int i, Dialog2 transition, ViewGroup container, int flags) {
        this.view = view;
        this.previousHeight = i;
        this.transition = transition;
        this.container = container;
        this.flags = flags;
    }

    @Override
    public final boolean onPreDraw() {
        // Removed first, so each registration runs the check only once.
        this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        if (previousHeight != view.getMeasuredHeight()) {
            HeightTransitions instance = HeightTransitions.INSTANCE;
            int height = view.getMeasuredHeight();
            instance.getClass();
            HeightTransitions.applyHeightChange(transition, container, height, flags);
        }
        // Returning true lets the pending draw go ahead.
        return true;
    }
}
