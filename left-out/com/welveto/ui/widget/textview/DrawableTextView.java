/*
 * A text view whose compound drawables can have fixed pixel sizes, read from XML attributes or set
 * later through setters. Each side keeps a width and a height, and a negative value means that
 * axis uses the drawable's intrinsic size. Both setCompoundDrawables variants set every drawable's
 * bounds from these values before handing the drawables to the superclass. The setters only store
 * values, so they affect the next set of drawables passed in, not drawables already shown.
 */
package com.welveto.ui.widget.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import unnamed.AttrIds;
import unnamed.TextViewAppearance;

public class DrawableTextView extends TextViewAppearance {

    public int leftDrawableWidth;
    public int leftDrawableHeight;

    public int rightDrawableWidth;
    public int rightDrawableHeight;

    public int topDrawableWidth;
    public int topDrawableHeight;

    public int bottomDrawableWidth;
    public int bottomDrawableHeight;

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // -1 means: use the drawable's intrinsic size
        TypedArray ta = context.obtainStyledAttributes(attrs, AttrIds.DRAWABLE_TEXT_VIEW, 0, 0);
        // The indices are positions within AttrIds.DRAWABLE_TEXT_VIEW, so reordering that array
        // changes which side each size lands on; for each side the height sits one index before
        // the width.
        leftDrawableHeight = ta.getDimensionPixelSize(2, -1);
        leftDrawableWidth = ta.getDimensionPixelSize(3, -1);

        rightDrawableHeight = ta.getDimensionPixelSize(4, -1);
        rightDrawableWidth = ta.getDimensionPixelSize(5, -1);

        topDrawableHeight = ta.getDimensionPixelSize(6, -1);
        topDrawableWidth = ta.getDimensionPixelSize(7, -1);

        bottomDrawableHeight = ta.getDimensionPixelSize(0, -1);
        bottomDrawableWidth = ta.getDimensionPixelSize(1, -1);
        // The TypedArray is returned for reuse and must not be read after this call.
        ta.recycle();
    }

    /**
     * Maps position 0 to 3 onto left, top, right, bottom, the argument order of
     * setCompoundDrawables. Example: left width 48, left height -1 and a 24 by 24 drawable give
     * bounds 0, 0, 48, 24. Any other position leaves both sizes at 0, which is not negative, so
     * the drawable gets empty bounds. A null drawable is skipped, so an empty slot stays empty.
     */
    public final void applyDrawableBounds(@Nullable Drawable drawable, int drawablePos) {
        if (drawable == null) {
            return;
        }
        int width = 0, height = 0;
        switch (drawablePos) {
            case 0:
                width = leftDrawableWidth;
                height = leftDrawableHeight;
                break;
            case 1:
                width = topDrawableWidth;
                height = topDrawableHeight;
                break;
            case 2:
                width = rightDrawableWidth;
                height = rightDrawableHeight;
                break;
            case 3:
                width = bottomDrawableWidth;
                height = bottomDrawableHeight;
                break;
        }
        // Each axis falls back to the intrinsic size on its own, so a drawable can be fixed in
        // width and natural in height.
        drawable.setBounds(0, 0,
                width < 0 ? drawable.getIntrinsicWidth() : width,
                height < 0 ? drawable.getIntrinsicHeight() : height
        );
    }

    @Override
    public final void setCompoundDrawables (@Nullable Drawable start,
                                            @Nullable Drawable top,
                                            @Nullable Drawable end,
                                            @Nullable Drawable bottom){
        // Bounds must be set before the call to super, because TextView draws compound drawables
        // at the bounds they already have.
        applyDrawableBounds(start, 0);
        applyDrawableBounds(top, 1);
        applyDrawableBounds(end, 2);
        applyDrawableBounds(bottom, 3);
        super.setCompoundDrawables(start, top, end, bottom);
    }

    @Override
    public final void setCompoundDrawablesRelative(@Nullable Drawable start,
                                                   @Nullable Drawable top,
                                                   @Nullable Drawable end,
                                                   @Nullable Drawable bottom){
        // Start and end take the left and right sizes whatever the layout direction, so in a
        // right-to-left layout the start drawable, drawn on the right, uses the left sizes.
        applyDrawableBounds(start, 0);
        applyDrawableBounds(top, 1);
        applyDrawableBounds(end, 2);
        applyDrawableBounds(bottom, 3);
        super.setCompoundDrawablesRelative(start, top, end, bottom);
    }

    /**
     * Setting a negative size brings both axes back to the drawable's intrinsic size.
     */
    public void setLeftDrawableSize(int size) {
        leftDrawableWidth = size;
        leftDrawableHeight = size;
    }

    public void setLeftDrawableWidth(int leftDrawableWidth) {
        this.leftDrawableWidth = leftDrawableWidth;
    }

    public void setLeftDrawableHeight(int leftDrawableHeight) {
        this.leftDrawableHeight = leftDrawableHeight;
    }


    public void setRightDrawableSize(int size) {
        rightDrawableWidth = size;
        rightDrawableHeight = size;
    }

    public void setRightDrawableWidth(int rightDrawableWidth) {
        this.rightDrawableWidth = rightDrawableWidth;
    }

    public void setRightDrawableHeight(int rightDrawableHeight) {
        this.rightDrawableHeight = rightDrawableHeight;
    }


    public void setTopDrawableSize(int size) {
        topDrawableWidth = size;
        topDrawableHeight = size;
    }

    public void setTopDrawableWidth(int topDrawableWidth) {
        this.topDrawableWidth = topDrawableWidth;
    }

    public void setTopDrawableHeight(int topDrawableHeight) {
        this.topDrawableHeight = topDrawableHeight;
    }


    public void setBottomDrawableSize(int size) {
        bottomDrawableWidth = size;
        bottomDrawableHeight = size;
    }

    public void setBottomDrawableWidth(int bottomDrawableWidth) {
        this.bottomDrawableWidth = bottomDrawableWidth;
    }

    public void setBottomDrawableHeight(int bottomDrawableHeight) {
        this.bottomDrawableHeight = bottomDrawableHeight;
    }
}
