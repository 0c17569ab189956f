/*
 * Bridges focus handling between layout code and the Android view system. getRelativeBounds
 * converts a child's focused rectangle into a parent's coordinates, and requestFocusRecursive
 * pushes focus into a view or down into a ViewGroup. The two converters translate between
 * FocusMove values and View focus direction ints and return null for unmatched input.
 * requestFocusRecursive unboxes its direction, so a null from toFocusDirection must not reach it.
 */
package unnamed;

import android.graphics.Rect;
import android.view.FocusFinder;
import android.view.View;
import android.view.ViewGroup;

public abstract class FocusUtils {
    /**
     * Shared static scratch buffers, overwritten by every getRelativeBounds call, so the result is
     * copied into a new BoundsRect before it is returned.
     */
    public static final int[] locationBuffer = new int[2];
    public static final Rect tempRect = new Rect();

    /**
     * Shifts the child's focused rect, which is in the child's own coordinates, by the difference
     * between the two window positions. Example: a child at (120, 300), a parent at (20, 100) and
     * a focused rect (0, 0, 50, 40) give BoundsRect(100, 200, 150, 240).
     */
    public static final BoundsRect getRelativeBounds(View child, LayoutBoundsView parent) {
        int[] locationInWindow = locationBuffer;
        child.getLocationInWindow(locationInWindow);
        int i = locationInWindow[0];
        int i2 = locationInWindow[1];
        parent.getLocationInWindow(locationInWindow);
        int i3 = i - locationInWindow[0];
        int i4 = i2 - locationInWindow[1];
        Rect rect = tempRect;
        child.getFocusedRect(rect);
        return new BoundsRect(rect.left + i3, rect.top + i4, i3 + rect.left + rect.width(), i4 + rect.top + rect.height());
    }

    /**
     * Tries these in order: a plain View focuses itself; an already focused group succeeds; a
     * focusable group without focus inside takes focus itself; a LayoutBoundsView handles the
     * request; with a rect, the descendant nearest that rect gets focus; otherwise the next
     * descendant after the current focus gets it, with the child itself as the fallback.
     */
    public static final boolean requestFocusRecursive(View child, Integer direction, Rect rect) {
        if (!(child instanceof ViewGroup)) {
            return child.requestFocus(direction.intValue(), rect);
        }
        ViewGroup viewGroup = (ViewGroup) child;
        if (viewGroup.isFocused()) {
            return true;
        }
        if (viewGroup.isFocusable() && !viewGroup.hasFocus()) {
            return viewGroup.requestFocus(direction.intValue(), rect);
        }
        if (child instanceof LayoutBoundsView) {
            return ((LayoutBoundsView) child).requestFocus(direction.intValue(), rect);
        }
        if (rect != null) {
            View findNextFocusFromRect = FocusFinder.getInstance().findNextFocusFromRect(viewGroup, rect, direction);
            if (findNextFocusFromRect != null) {
                return findNextFocusFromRect.requestFocus(direction.intValue(), rect);
            }
            return viewGroup.requestFocus(direction.intValue(), rect);
        }
        View focused = viewGroup.hasFocus() ? viewGroup.findFocus() : null;
        View findNextFocus = FocusFinder.getInstance().findNextFocus(viewGroup, focused, direction);
        return findNextFocus != null ? findNextFocus.requestFocus(direction.intValue()) : child.requestFocus(direction.intValue());
    }

    /**
     * Maps FocusMove values to the View constants FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT,
     * FOCUS_FORWARD and FOCUS_BACKWARD.
     */
    public static final Integer toFocusDirection(int direction) {
        if (direction == FocusMove.UP) {
            return 33;
        }
        if (direction == FocusMove.DOWN) {
            return 130;
        }
        if (direction == FocusMove.LEFT) {
            return 17;
        }
        if (direction == FocusMove.RIGHT) {
            return 66;
        }
        if (direction == FocusMove.NEXT) {
            return 2;
        }
        if (direction == FocusMove.PREVIOUS) {
            return 1;
        }
        return null;
    }

    /**
     * Inverse of toFocusDirection that allocates a new FocusMove per call, and any other int, such
     * as 0, gives null.
     */
    public static final FocusMove toFocusConstant(int direction) {
        if (direction != 1) {
            if (direction != 2) {
                if (direction != 17) {
                    if (direction != 33) {
                        if (direction != 66) {
                            if (direction != 130) {
                                return null;
                            }
                            return new FocusMove(FocusMove.DOWN);
                        }
                        return new FocusMove(FocusMove.RIGHT);
                    }
                    return new FocusMove(FocusMove.UP);
                }
                return new FocusMove(FocusMove.LEFT);
            }
            return new FocusMove(FocusMove.NEXT);
        }
        return new FocusMove(FocusMove.PREVIOUS);
    }
}
