package unnamed;

import android.view.View;

import toolkit.ui.widget.pulltorefresh.PullToRefreshLayout;

/**
 * Kind 21: a tap on a list's load-more footer in its ready state (1) starts loading more, through
 * PullRefreshClickListener. Kind 5 is the listener of a search screen's bar, which closes the
 * screen (see BaseSearchView).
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
        if (kind == 5) {
            fragment.finish();
        } else {
            new PullRefreshClickListener(new LayoutRef(this), view, 1).onClick(view);
        }
    }

    public BaseSearchFragment fragment;

    public NetworkCompositionLoader(int kind, BaseSearchFragment fragment) {
        this.kind = kind;
        this.layout = null;
        this.fragment = fragment;
    }
}
