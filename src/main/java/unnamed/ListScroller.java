/*
 * Smooth scrolling animates the list to the position; otherwise the list jumps there at once.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scrolls a list to a position.
 */
public final class ListScroller {
    public final RecyclerView recyclerView;

    public ListScroller(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void scrollTo(int position, boolean smooth) {
        if (smooth) {
            recyclerView.smoothScrollToPosition(position);
        } else {
            recyclerView.scrollToPosition(position);
        }
    }
}
