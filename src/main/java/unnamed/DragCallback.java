/*
 * Implements ViewDragHelper's callback for a SwipeBackLayout, reading and writing that layout's
 * fields directly. A drag starts only from an edge in edgeFlags. tryCaptureView stores the edge
 * that was touched in clipEdges, and that value bounds the movement (clamp methods), picks the
 * axis of the progress (onViewPositionChanged) and sets the place the view settles to on release
 * (onViewReleased). Progress and threshold crossings go to the layout's swipe listeners. A full
 * slide finishes the activity.
 */
package unnamed;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

/**
 * Drags the content of a SwipeBackLayout from the tracked edge; past the threshold, or flung, it
 * slides out and the activity finishes.
 */
public final class DragCallback extends ViewDragHelper.Callback {
    public final SwipeBackLayout layout;
    public boolean overThreshold;

    public DragCallback(SwipeBackLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean tryCaptureView(View child, int pointerId) {
        boolean edgeTouched = layout.dragHelper.isEdgeTouched(layout.edgeFlags, pointerId);
        if (edgeTouched) {
            int edge = 0;
            // When several edges count as touched, the first of left (1), right (2) and bottom (8)
            // wins.
            for (int flag : new int[]{1, 2, 8}) {
                if (layout.dragHelper.isEdgeTouched(flag, pointerId)) {
                    edge = flag;
                    break;
                }
            }
            layout.clipEdges = edge;
            // Reset for each new gesture, so the over-threshold call can fire again.
            overThreshold = false;
            if (layout.swipeListeners != null) {
                for (SwipeListener listener : layout.swipeListeners) {
                    listener.onEdgeTouch(edge);
                }
            }
        }
        return child == layout.contentView && edgeTouched;
    }

    @Override
    public int getViewHorizontalDragRange(View child) {
        // Any nonzero range lets ViewDragHelper take horizontal drags; the real bounds come from
        // the clamp methods.
        return (layout.edgeFlags & 3) != 0 ? 1 : 0;
    }

    @Override
    public int getViewVerticalDragRange(View child) {
        return (layout.edgeFlags & 8) != 0 ? 1 : 0;
    }

    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx) {
        // From the left edge the content moves right, from 0 to its width; from the right edge it
        // moves left, from minus its width to 0. Any other edge gets no horizontal movement.
        if ((layout.clipEdges & 1) != 0) {
            return Math.min(child.getWidth(), Math.max(left, 0));
        }
        if ((layout.clipEdges & 2) != 0) {
            return Math.min(0, Math.max(left, -child.getWidth()));
        }
        return 0;
    }

    @Override
    public int clampViewPositionVertical(View child, int top, int dy) {
        if ((layout.clipEdges & 8) != 0) {
            return Math.min(0, Math.max(top, -child.getHeight()));
        }
        return 0;
    }

    @Override
    public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        layout.contentLeft = left;
        layout.contentTop = top;
        // Progress is the fraction of the size that has slid away: left 270 of width 1080 gives
        // 0.25.
        layout.scrollPercent = (layout.clipEdges & 8) != 0
                ? Math.abs(top / (float) layout.contentView.getHeight())
                : Math.abs(left / (float) layout.contentView.getWidth());
        layout.invalidate();
        if (layout.swipeListeners != null) {
            for (SwipeListener listener : layout.swipeListeners) {
                listener.onScrollStateChange(layout.dragHelper.getViewDragState(), layout.scrollPercent);
                // Compared with the value from before this move, so listeners hear about a
                // crossing only on the move that goes past the threshold.
                if (!overThreshold && layout.scrollPercent >= layout.scrollThreshold) {
                    listener.onScrollOverThreshold();
                }
            }
        }
        overThreshold = layout.scrollPercent >= layout.scrollThreshold;
        // At 1 the content is fully off screen, so the activity finishes with no transition of its
        // own.
        if (layout.scrollPercent >= 1f && layout.activity != null && !layout.activity.isFinishing()) {
            layout.activity.finish();
            layout.activity.overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onViewReleased(View releasedChild, float xvel, float yvel) {
        int width = releasedChild.getWidth();
        int height = releasedChild.getHeight();
        int left = 0;
        int top = 0;
        if ((layout.clipEdges & 1) != 0) {
            // The content slides out if flung in the closing direction, or released with no speed
            // past the threshold. A fling back, or a stop below the threshold, returns it to 0.
            left = xvel > 0 || (xvel == 0 && layout.scrollPercent > layout.scrollThreshold) ? width : 0;
        } else if ((layout.clipEdges & 2) != 0) {
            left = xvel < 0 || (xvel == 0 && layout.scrollPercent > layout.scrollThreshold) ? -width : 0;
        } else if ((layout.clipEdges & 8) != 0) {
            top = yvel < 0 || (yvel == 0 && layout.scrollPercent > layout.scrollThreshold) ? -height : 0;
        }
        layout.dragHelper.settleCapturedViewAt(left, top);
        layout.invalidate();
    }

    @Override
    public void onViewDragStateChanged(int state) {
        if (layout.swipeListeners != null) {
            for (SwipeListener listener : layout.swipeListeners) {
                listener.onScrollStateChange(state, layout.scrollPercent);
            }
        }
    }
}
