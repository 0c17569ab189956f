/*
 * Click handler that starts a load on the holder's PullToRefreshLayout. It acts only when
 * direction is 1 or 3 and the layout has loading enabled while neither refreshing nor loading.
 */
package unnamed;

import android.view.View;

import toolkit.ui.widget.pulltorefresh.PullToRefreshLayout;

public final class PullRefreshClickListener implements View.OnClickListener {

    public final LayoutRef holder;
    public final int direction;

    /**
     * The view argument is accepted but not stored.
     */
    public PullRefreshClickListener(LayoutRef holder, View view, int direction) {
        this.holder = holder;
        this.direction = direction;
    }

    @Override
    public final void onClick(View view) {
        NetworkCompositionLoader scheduler = holder.loader;
        // Calling getClass throws a NullPointerException here if the holder's loader is null.
        scheduler.getClass();

        if (direction == 3 || direction == 1) {
            PullToRefreshLayout layout = scheduler.layout;
            if (layout.loadEnabled && !layout.refreshing && !layout.loading) {
                layout.setLoading(true, false);
            }
        }
    }
}
