/*
 * An InsetDrawable that reports no padding and gives -1 as its minimum width and height. Drawing
 * and insets are left to the parent class.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

public final class NoPaddingInsetDrawable extends InsetDrawable {
    /**
     * Returning false signals no padding; rect is left untouched.
     */
    public final boolean getPadding(Rect rect) {
        return false;
    }

    public final int getMinimumHeight() {
        return -1;
    }

    public final int getMinimumWidth() {
        return -1;
    }

    /**
     * The four ints pass through unchanged as the InsetDrawable insets, in that constructor's
     * parameter order.
     */
    public NoPaddingInsetDrawable(Drawable drawable, int i, int i2, int i3, int i4) {
        super(drawable, i, i2, i3, i4);
    }
}
