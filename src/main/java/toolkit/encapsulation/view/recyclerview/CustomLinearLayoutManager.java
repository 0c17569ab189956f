/*
 * Linear layout manager that scrolls vertically only while scrollEnabled is true and the base
 * manager would also scroll.
 */
package toolkit.encapsulation.view.recyclerview;

import androidx.recyclerview.widget.LinearLayoutManager;

import unnamed.RecyclerMarker;

public class CustomLinearLayoutManager extends LinearLayoutManager implements RecyclerMarker {

    /**
     * Starts false, so vertical scrolling stays off until this is set.
     */
    public boolean scrollEnabled;

    public CustomLinearLayoutManager(int orientation) {
        super(null, orientation, false);
    }

    @Override
    public final boolean canScrollVertically() {
        return this.scrollEnabled && super.canScrollVertically();
    }
}
