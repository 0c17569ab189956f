/*
 * A LinearLayout that keeps the normal layout positions but draws children in reverse, so earlier
 * children paint on top of later ones where they overlap.
 */
package com.welveto.ui.widget.viewgroup;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ReverseLinearLayout extends LinearLayout {

    public ReverseLinearLayout(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet, 0);
        // Without this flag the framework never calls getChildDrawingOrder.
        setChildrenDrawingOrderEnabled(true);
    }

    // Children are drawn from last to first.
    @Override
    public final int getChildDrawingOrder(int childCount, int i)
    {
        // With 3 children, drawing step 0 draws child 2 and step 2 draws child 0.
        return childCount - i - 1;
    }

    @Override
    public final void dispatchDraw(Canvas canvas)
    {
        super.dispatchDraw(canvas);
    }
}
