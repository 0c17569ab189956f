/*
 * A view group that lines up visible children left to right in rows. It starts a new row when the
 * next child would pass the right padding, unless singleLine is set. onMeasure walks the children
 * once to find the content width and the bottom of the last child, then fits that to the measure
 * spec. onLayout repeats the same walk with the measured sizes to place each child, mirroring
 * positions in right-to-left layouts. Both walks read itemSpacing, lineSpacing and singleLine, so
 * they must agree for children to land where they were measured.
 */
package toolkit.ui.widget.viewgroup;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.MarginLayoutParamsCompat;

import app.dalsatix.passstore.R;

public class FlowLayout extends ViewGroup {

    /**
     * Vertical gap in pixels between rows, from styleable index 1.
     */
    public int lineSpacing;
    /**
     * Horizontal gap in pixels after each child in a row, from styleable index 0.
     */
    public int itemSpacing;
    /**
     * When true no child wraps, so every child stays in the first row even past the width.
     */
    public boolean singleLine = false;

    public FlowLayout(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet, 0);
        TypedArray obtainedAttrs = context.getTheme().obtainStyledAttributes(
                attributeSet,
                R.styleable.FlowLayout,
                0,
                0
            );
        lineSpacing = obtainedAttrs.getDimensionPixelSize(1, 0);
        itemSpacing = obtainedAttrs.getDimensionPixelSize(0, 0);
        obtainedAttrs.recycle();
    }

    public void setItemSpacing(int space)
    {
        itemSpacing = space;
    }

    public void setLineSpacing(int space)
    {
        lineSpacing = space;
    }

    public int getItemSpacing()
    {
        return itemSpacing;
    }

    public int getLineSpacing()
    {
        return lineSpacing;
    }

    public void setSingleLine(boolean singleLine)
    {
        this.singleLine = singleLine;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // An UNSPECIFIED width means no limit, so with Integer.MAX_VALUE a row never wraps.
        int maxWidth = (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST) ? widthSize : Integer.MAX_VALUE;
        int posX = getPaddingLeft();
        // bottom tracks the bottom edge of the most recent child and starts at the top padding, so
        // a group with no visible children measures as just its padding.
        int bottom = getPaddingTop();
        int innerWidth = maxWidth - getPaddingRight();
        int posY = bottom;
        int contentWidth = 0;

        View child;
        ViewGroup.LayoutParams layoutParams;
        int marginStart, marginEnd;
        for (int i = 0; i < getChildCount(); ++i) {
            child = getChildAt(i);
            if (child.getVisibility() == GONE)
                continue;
            // measureChild subtracts this group's padding but not the child's margins or the
            // spacing.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            layoutParams = child.getLayoutParams();
            // Children without MarginLayoutParams count as having zero margins; this pass uses
            // left and right margins.
            if (layoutParams instanceof MarginLayoutParams) {
                MarginLayoutParams marginLayoutParams = (MarginLayoutParams)layoutParams;
                marginStart = marginLayoutParams.leftMargin;
                marginEnd = marginLayoutParams.rightMargin;
            } else {
                marginStart = marginEnd = 0;
            }
            // wrap to a new line below the previous child
            if (posX + marginStart + child.getMeasuredWidth() > innerWidth && !singleLine) {
                posX = getPaddingLeft();
                // The new row's top is lineSpacing below bottom, the bottom edge of the last child
                // placed.
                posY = lineSpacing + bottom;
            }
            int right = posX + marginStart + child.getMeasuredWidth();
            bottom = child.getMeasuredHeight() + posY;
            if (right > contentWidth)
                contentWidth = right;
            // Example: padding 8, itemSpacing 4, no margins, a 50-wide child at posX 8 gives right
            // 58 and moves posX to 62; the next 50-wide child stays on the row if 112 is at most
            // innerWidth.
            posX += marginStart + marginEnd + child.getMeasuredWidth() + itemSpacing;
            // Only the child at the last index adds its end margin to the width; trailing
            // itemSpacing is never counted.
            if (i == getChildCount() - 1)
                contentWidth += marginEnd;
        }
        int measuredWidth = getPaddingRight() + contentWidth;
        int measuredHeight = getPaddingBottom() + bottom;
        // EXACTLY keeps the given size, AT_MOST takes the smaller of content and limit (limit 300,
        // content 216 gives 216), and UNSPECIFIED uses the content size.
        switch (widthMode) {
            case MeasureSpec.EXACTLY:
                break;
            case MeasureSpec.AT_MOST:
                widthSize = Math.min(measuredWidth, widthSize);
                break;
            default:
                widthSize = measuredWidth;
                break;
        }
        switch (heightMode) {
            case MeasureSpec.EXACTLY:
                break;
            case MeasureSpec.AT_MOST:
                heightSize = Math.min(measuredHeight, heightSize);
                break;
            default:
                heightSize = measuredHeight;
                break;
        }
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b)
    {
        if (getChildCount() == 0)
            return;
        // In right-to-left layouts, positions are computed as if left to right and mirrored when
        // each child is placed.
        boolean rtl = getLayoutDirection()
                == View.LAYOUT_DIRECTION_RTL;
        View child;
        // posX starts at the start-side padding and maxWidth stops at the end-side padding.
        int posX = rtl ? getPaddingRight() : getPaddingLeft();
        int posY = getPaddingTop();
        int maxWidth = r - l - (rtl ? getPaddingLeft() : getPaddingRight());
        int left, top, right;
        int bottom = getPaddingTop();

        ViewGroup.LayoutParams layoutParams;
        int marginStart, marginEnd;

        for (int i = 0; i < getChildCount(); ++i) {
            child = getChildAt(i);
            if (child.getVisibility() == GONE)
                continue;
            layoutParams = child.getLayoutParams();
            if (layoutParams instanceof MarginLayoutParams) {
                MarginLayoutParams marginLayoutParams = (MarginLayoutParams) layoutParams;
                marginStart = MarginLayoutParamsCompat.getMarginStart(marginLayoutParams);
                marginEnd = MarginLayoutParamsCompat.getMarginEnd(marginLayoutParams);
            } else {
                marginStart = marginEnd = 0;
            }
            // This uses the same wrap test as onMeasure, but with start and end margins and the
            // group's actual width.
            if (!singleLine && posX + marginStart + child.getMeasuredWidth() > maxWidth) {
                posY = lineSpacing + bottom;
                posX = rtl ? getPaddingRight() : getPaddingLeft();
            }
            left = posX + marginStart;
            right = left + child.getMeasuredWidth();
            top = posY;
            bottom = posY + child.getMeasuredHeight();
            // The box is mirrored within maxWidth: with width 200 and no padding, a child at left
            // 0 and right 50 is placed from 150 to 200.
            if (rtl) {
                child.layout(maxWidth - right, top, maxWidth - left, bottom);
            } else {
                child.layout(left, top, right, bottom);
            }
            // Advances exactly as onMeasure does, so rows break at the same children.
            posX += marginStart + marginEnd + child.getMeasuredWidth() + itemSpacing;
        }
    }
}
