/*
 * Starts a load-more on the PullToRefreshLayout when a downward scroll reaches the bottom of a
 * RecyclerView. It acts only while more data remains, loading is enabled, and no refresh or load
 * is running. Without preRead, the bottom is where the list can't scroll further down. With
 * preRead, the bottom is reached a few items early for linear and staggered layout managers.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import toolkit.ui.widget.pulltorefresh.PullToRefreshLayout;

public final class PullToRefreshScrollListener extends RecyclerView.OnScrollListener {
    
    public final PullToRefreshLayout layout;

    public PullToRefreshScrollListener(PullToRefreshLayout layout) {
        super();
        this.layout = layout;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        boolean isBottom;
        // These flags are read on every scroll event, so while loading stays set, later scroll
        // events do nothing here.
        if (!this.layout.noMoreData && this.layout.loadEnabled && !this.layout.refreshing && !this.layout.loading) {
            if (!this.layout.preRead) {
                isBottom = !recyclerView.canScrollVertically(1);
            } else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                // pre-read: counts as bottom once the last visible item is within 6 of the end
                LinearLayoutManager linearManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int count = linearManager.getItemCount();
                // Lists of six or fewer items fall back to the plain can-scroll check.
                if (count <= 6) {
                    isBottom = !recyclerView.canScrollVertically(1);
                } else {
                    int bottom = linearManager.findLastVisibleItemPosition();
                    // Also not bottom when no child is laid out. With count 20, bottom 14 or more
                    // triggers and 13 does not.
                    if (linearManager.getChildCount() <= 0 || bottom < count - 6) {
                        isBottom = false;
                    } else {
                        isBottom = true;
                    }
                }
            } else if (!(recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager)) {
                isBottom = !recyclerView.canScrollVertically(1);
            } else {
                StaggeredGridLayoutManager staggeredManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                int count2 = staggeredManager.getItemCount();
                if (count2 <= 6) {
                    isBottom = !recyclerView.canScrollVertically(1);
                } else {
                    int count3 = staggeredManager.getSpanCount();
                    // One value per span, its last completely visible item; only the last span's
                    // value is compared below.
                    int[] searchOne = staggeredManager.findLastCompletelyVisibleItemPositions(null);
                    // With 20 items, two spans and positions 17 and 18, value is 18. That is at
                    // least 14, so the bottom counts as reached.
                    int value = searchOne[count3 - 1];
                    if (staggeredManager.getChildCount() <= 0 || value < count2 - 6) {
                        isBottom = false;
                    } else {
                        isBottom = true;
                    }
                }
            }
            // dy > 0 means the content scrolled toward the end, so upward scrolls near the bottom
            // never trigger a load.
            if (isBottom && dy > 0) {
                this.layout.setLoading(true, false);
            }
        }
    }
}
