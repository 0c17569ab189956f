package unnamed;

import android.view.View;

import toolkit.ui.widget.pulltorefresh.PullToRefreshLayout;

/**
 * Kind 21: a tap on a list's load-more footer starts loading more.
 */
public final class NetworkCompositionLoader implements View.OnClickListener {
    public final int kind;
    public final PullToRefreshLayout layout;

    public NetworkCompositionLoader(int kind, PullToRefreshLayout layout) {
        this.kind = kind;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        if (!layout.refreshing) {
            layout.setLoading(true, false);
        }
    }
}
