/*
 * Slides a view out to the left. The distance is its measured width plus its left margin, and
 * slideOut translates X by the negative of that distance.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

/**
 * View slide animation helper.
 */
public final class ViewSlideAnimation extends SlideAnimation {

    @Override
    public final int slideDistance(final View view, final ViewGroup.MarginLayoutParams params) {
        final int width = view.getMeasuredWidth();
        return width + params.leftMargin;
    }

    @Override
    public final int slideEdge() {
        return 2;
    }

    @Override
    public final ViewPropertyAnimator slideOut(final View view, final int distance) {
        // For example, width 300 and margin 16 give translationX -316.
        final ViewPropertyAnimator animator = view.animate().translationX(-distance);
        return animator;
    }
}
