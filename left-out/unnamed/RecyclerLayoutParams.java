/*
 * Layout parameters that extend LayoutParamsBase with two per-child fields, an isDecorInvalid flag
 * and an O000O reference, both left at their defaults here. Each of the four constructors only
 * passes its arguments to the base class.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.O000O;

public final class RecyclerLayoutParams extends LayoutParamsBase {
    public boolean isDecorInvalid;
    public O000O spanLookup;

    public RecyclerLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public RecyclerLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public RecyclerLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }

    public RecyclerLayoutParams(int i, int i2) {
        super(i, i2);
    }
}
