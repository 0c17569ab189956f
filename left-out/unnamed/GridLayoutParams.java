/*
 * Grid layout parameters that add a row and column index and four per-child flags to
 * BaseLayoutParams. The three constructors only forward XML attributes, a width and height, or
 * existing params to the superclass. The new fields stay false or 0 until set.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class GridLayoutParams extends BaseLayoutParams {
    public boolean centered;
    public int columnIndex;
    public boolean fixedHeight;
    public int rowIndex;
    public boolean visible;
    public boolean wrapped;

    public GridLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public GridLayoutParams(int i, int i2) {
        super(i, i2);
    }

    public GridLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }
}
