/*
 * Grid layout manager carrying the RecyclerMarker interface whose canScrollVertically always
 * returns false, so it never scrolls vertically.
 */
package toolkit.encapsulation.view.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import unnamed.RecyclerMarker;

public class CustomGridLayoutManager extends GridLayoutManager implements RecyclerMarker {

    @Override
    public final boolean canScrollVertically() {
        return false;
    }

    protected CustomGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
