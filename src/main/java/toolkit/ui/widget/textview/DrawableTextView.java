package toolkit.ui.widget.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.ThemeStyleable;

/**
 * TextView whose compound drawables can have fixed sizes per side. A negative size, the default
 * -1, keeps the drawable's intrinsic size.
 */
public class DrawableTextView extends AppCompatTextView {
    public int bottomDrawableHeight;
    public int bottomDrawableWidth;
    public int leftDrawableHeight;
    public int leftDrawableWidth;
    public int rightDrawableHeight;
    public int rightDrawableWidth;
    public int topDrawableHeight;
    public int topDrawableWidth;

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Indices must follow ThemeStyleable.drawableTextView: bottom 0-1, left 2-3, right 4-5,
        // top 6-7.
        TypedArray a = context.obtainStyledAttributes(attrs, ThemeStyleable.drawableTextView, 0, 0);
        leftDrawableHeight = a.getDimensionPixelSize(2, -1);
        leftDrawableWidth = a.getDimensionPixelSize(3, -1);
        rightDrawableHeight = a.getDimensionPixelSize(4, -1);
        rightDrawableWidth = a.getDimensionPixelSize(5, -1);
        topDrawableHeight = a.getDimensionPixelSize(6, -1);
        topDrawableWidth = a.getDimensionPixelSize(7, -1);
        bottomDrawableHeight = a.getDimensionPixelSize(0, -1);
        bottomDrawableWidth = a.getDimensionPixelSize(1, -1);
        a.recycle();
        Drawable[] rel = getCompoundDrawablesRelative();
        if (rel[0] != null || rel[2] != null) {
            setCompoundDrawablesRelative(rel[0], rel[1], rel[2], rel[3]);
        } else {
            Drawable[] d = getCompoundDrawables();
            setCompoundDrawables(d[0], d[1], d[2], d[3]);
        }
    }

    /**
     * Side index is 0 left or start, 1 top, 2 right or end, 3 bottom. Any other index leaves both
     * sizes at 0, giving empty bounds.
     */
    public final void applyDrawableBounds(Drawable draw, int drawableIndex) {
        if (draw == null) {
            return;
        }
        int width = 0;
        int height = 0;
        switch (drawableIndex) {
            case 0: {
                width = leftDrawableWidth;
                height = leftDrawableHeight;
            }
            break;
            case 1: {
                width = topDrawableWidth;
                height = topDrawableHeight;
            }
            break;
            case 2: {
                width = rightDrawableWidth;
                height = rightDrawableHeight;
            }
            break;
            case 3: {
                width = bottomDrawableWidth;
                height = bottomDrawableHeight;
            }
        }
        // Only negative values fall back. For example, width -1 with intrinsic width 24 gives 24,
        // but height 0 stays 0 and hides the drawable.
        draw.setBounds(0, 0, width < 0 ? draw.getIntrinsicWidth() : width, height < 0 ? draw.getIntrinsicHeight() : height);
    }

    /**
     * Setters only store the value. Drawables already set keep their bounds until drawables are
     * set again.
     */
    public void setBottomDrawableHeight(int bottomDrawableHeight2) {
        bottomDrawableHeight = bottomDrawableHeight2;
    }

    public void setBottomDrawableSize(int bottomDrawableSize) {
        bottomDrawableHeight = bottomDrawableSize;
        bottomDrawableWidth = bottomDrawableSize;
    }

    public void setBottomDrawableWidth(int bottomDrawableWidth2) {
        bottomDrawableWidth = bottomDrawableWidth2;
    }

    @Override
    public final void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        applyDrawableBounds(left, 0);
        applyDrawableBounds(top, 1);
        applyDrawableBounds(right, 2);
        applyDrawableBounds(bottom, 3);
        super.setCompoundDrawables(left, top, right, bottom);
    }

    @Override
    public final void setCompoundDrawablesRelative(Drawable start, Drawable top, Drawable end, Drawable bottom) {
        // Start and end use the left and right sizes whatever the layout direction.
        applyDrawableBounds(start, 0);
        applyDrawableBounds(top, 1);
        applyDrawableBounds(end, 2);
        applyDrawableBounds(bottom, 3);
        super.setCompoundDrawablesRelative(start, top, end, bottom);
    }

    public void setLeftDrawableHeight(int leftDrawableHeight2) {
        leftDrawableHeight = leftDrawableHeight2;
    }

    public void setLeftDrawableSize(int leftDrawableSize) {
        leftDrawableHeight = leftDrawableSize;
        leftDrawableWidth = leftDrawableSize;
    }

    public void setLeftDrawableWidth(int leftDrawableWidth2) {
        leftDrawableWidth = leftDrawableWidth2;
    }

    public void setRightDrawableHeight(int rightDrawableHeight2) {
        rightDrawableHeight = rightDrawableHeight2;
    }

    public void setRightDrawableSize(int rightDrawableSize) {
        rightDrawableHeight = rightDrawableSize;
        rightDrawableWidth = rightDrawableSize;
    }

    public void setRightDrawableWidth(int rightDrawableWidth2) {
        rightDrawableWidth = rightDrawableWidth2;
    }

    public void setTopDrawableHeight(int topDrawableHeight2) {
        topDrawableHeight = topDrawableHeight2;
    }

    public void setTopDrawableSize(int topDrawableSize) {
        topDrawableHeight = topDrawableSize;
        topDrawableWidth = topDrawableSize;
    }

    public void setTopDrawableWidth(int topDrawableWidth2) {
        topDrawableWidth = topDrawableWidth2;
    }
}
