package unnamed;

import toolkit.ui.widget.pulltorefresh.PullToRefreshLayout;

/**
 * Kind 20: when loading more was enabled again and the list does not fill the screen, loading
 * starts at once, since no scroll will reach the bottom to start it.
 */
public final class SwitchRunnable implements Runnable {
    public final int kind;
    public final PullToRefreshLayout layout;

    public SwitchRunnable(int kind, PullToRefreshLayout layout) {
        this.kind = kind;
        this.layout = layout;
    }

    @Override
    public void run() {
        if (layout.recyclerView != null && !layout.recyclerView.canScrollVertically(1) && !layout.noMoreData && !layout.refreshing) {
            layout.setLoading(true, false);
        }
    }
}
