package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.O000O;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.WeakHashMap;

import toolkit.ui.widget.pulltorefresh.PullToRefreshLayout;

public final class PullToRefreshScrollListener extends RecyclerView.OnScrollListener {
    
    public final PullToRefreshLayout layout;

    public PullToRefreshScrollListener(PullToRefreshLayout layout) {
        super();
        this.layout = layout;
    }

    /**
     * Starts loading more when a downward scroll reaches the bottom, but only while more data
     * exists, loading is enabled and neither a refresh nor a load is running.
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        boolean isBottom;
        if (!this.layout.noMoreData && this.layout.loadEnabled && !this.layout.refreshing && !this.layout.loading) {
            // Without pre-read, bottom means the list can no longer scroll down.
            if (!this.layout.preRead) {
                WeakHashMap viewMap = ViewUtils.viewMap;
                isBottom = !recyclerView.canScrollVertically(1);
            } else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                // pre-read: counts as bottom once the last visible item is within 6 of the end
                LinearLayoutManager linearManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int count = linearManager.oO0o0O0o();
                // With count six or less, the lookahead window would cover the whole list, so the
                // plain scroll check is used.
                if (count <= 6) {
                    WeakHashMap viewMap = ViewUtils.viewMap;
                    isBottom = !recyclerView.canScrollVertically(1);
                } else {
                    int bottom = linearManager.O000o0oO();
                    // Also not bottom when oO0Ooo() is zero or less. With count 20, bottom 14 or
                    // more triggers and 13 does not.
                    if (linearManager.oO0Ooo() <= 0 || bottom < count - 6) {
                        isBottom = false;
                    } else {
                        isBottom = true;
                    }
                }
            } else if (!(recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager)) {
                WeakHashMap viewMap = ViewUtils.viewMap;
                isBottom = !recyclerView.canScrollVertically(1);
            } else {
                StaggeredGridLayoutManager staggeredManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                int count2 = staggeredManager.oO0o0O0o();
                if (count2 <= 6) {
                    WeakHashMap viewMap = ViewUtils.viewMap;
                    isBottom = !recyclerView.canScrollVertically(1);
                } else {
                    int count3 = staggeredManager.oO0Oo0o;
                    int[] searchOne = new int[count3];
                    // Fills one value per span; only the last span's value is compared below.
                    for (int i = 0; i < staggeredManager.oO0Oo0o; i++) {
                        O000O span = staggeredManager.oO0OoO00[i];
                        boolean findLastVisibleItemPosition = span.oO0OooO0.oO0OooO;
                        ArrayList arrayList = span.oO0OO00;
                        // The flag sets the scan direction: forward over the span's view list, or
                        // backward from its last entry.
                        if (findLastVisibleItemPosition) {
                            ArrayList viewList = arrayList;
                            searchOne[i] = span.oO0OOOO0(0, viewList.size(), true, false);
                        } else {
                            int findLastVisibleItemPosition2 = arrayList.size() - 1;
                            searchOne[i] = span.oO0OOOO0(findLastVisibleItemPosition2, -1, true, false);
                        }
                    }
                    int value = searchOne[count3 - 1];
                    if (staggeredManager.oO0Ooo() <= 0 || value < count2 - 6) {
                        isBottom = false;
                    } else {
                        isBottom = true;
                    }
                }
            }
            // Only downward scrolls trigger, so reaching the bottom by scrolling up starts no
            // load.
            if (isBottom && dy > 0) {
                this.layout.setLoading(true, false);
            }
        }
    }
}
