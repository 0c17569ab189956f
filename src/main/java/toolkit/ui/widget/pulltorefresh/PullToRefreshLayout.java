/*
 * Extends the swipe-to-refresh layout with a load-more footer for a RecyclerView child. After
 * inflation, or on the first canChildScrollUp, findRecyclerView finds the list, either directly or
 * inside a wrapper by id, and attaches a scroll listener. The footer works only when the list's
 * adapter is a HeaderFooterAdapter, which ensureHeaderAdapter caches. The flags refreshing,
 * loading, noMoreData and loadEnabled are shared by setRefreshing, setLoading, setLoadEnable and
 * setTaskComplete, which together decide the footer's state and whether it shows. Refresh
 * callbacks go to a RefreshListener rather than the platform listener.
 */
package toolkit.ui.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.dalsatix.passstore.R;

import toolkit.encapsulation.view.recyclerview.HeaderFooterAdapter;
import toolkit.ui.theme.ThemeManager;

import unnamed.HeaderFooterView;
import unnamed.LoadListener;
import unnamed.LoadStateFooterView;
import unnamed.NetworkCompositionLoader;
import unnamed.PrefsManager;
import unnamed.PullToRefreshScrollListener;
import unnamed.RefreshListener;
import unnamed.SwitchRunnable;

public class PullToRefreshLayout extends SwipeRefreshLayout implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * findRecyclerView sets both list fields together to the same list. The tracked one also marks
     * that the search and the scroll-listener setup are done.
     */
    public RecyclerView recyclerView;
    public RecyclerView trackedRecyclerView;
    public RefreshListener onRefreshListener;
    public LoadListener onLoadListener;
    public boolean refreshEnabled = true;
    public HeaderFooterAdapter headerAdapter;
    public boolean loadEnabled = false;
    /**
     * Mirrors the indicator, and setRefreshing compares against it to skip repeated calls.
     */
    public boolean refreshing = false;
    public boolean loading = false;
    /**
     * Set when a load finished with nothing more to fetch, so setLoadEnable then picks footer
     * state 3 instead of 1.
     */
    public boolean noMoreData = false;
    /**
     * Tells whether the footer is in the adapter's footers now, so setFooterVisible adds or
     * removes it only on a real change.
     */
    public boolean footerVisible = false;
    public boolean preRead;
    public LoadStateFooterView footerLoadStateView;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor preview the theme and preferences are not read.
        if (isInEditMode()) {
            return;
        }
        ThemeManager manager = ThemeManager.ThemeHolder.getState();
        setColorSchemeColors(manager.accentColor);

        if (manager.nightMode) {
            setProgressBackgroundColorSchemeColor(manager.customCardSecondary);
        }

        // Pre-read is on when the preference is unset.
        preRead = PrefsManager.getInstance().prefs.getBoolean("preread", true);
        // Registers through super because this class's override of
        // setOnRefreshListener(OnRefreshListener) throws.
        super.setOnRefreshListener(this);
    }

    public LoadStateFooterView getFooterLoadStateView() {
        // Created lazily and kept, so the same footer view is added and later found again by
        // identity in setFooterVisible.
        if (footerLoadStateView == null) {
            footerLoadStateView = new LoadStateFooterView(getContext());
            footerLoadStateView.setOnLoadStateClickListener(new NetworkCompositionLoader(21, this));
        }
        return footerLoadStateView;
    }

    public HeaderFooterAdapter getHeaderAdapter() {
        return headerAdapter;
    }

    public LoadListener getOnLoadListener() {
        return onLoadListener;
    }

    public RefreshListener getOnRefreshListener() {
        return onRefreshListener;
    }

    /**
     * Once a list is tracked, later calls return at once, so the scroll listener is added only
     * once. Direct children are checked in order and the first match wins. Other view groups (a
     * fast-scroll wrapper too) are searched by R.id.recycler_view at any depth. If nothing
     * matches, both fields stay null and the footer methods do nothing.
     */
    public final void findRecyclerView() {
        if (trackedRecyclerView != null) {
            return;
        }

        RecyclerView found = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RecyclerView) {
                found = (RecyclerView) child;
            } else if (child instanceof ViewGroup) {
                View innerChild = ((ViewGroup) child).findViewById(R.id.recycler_view);
                if (innerChild instanceof RecyclerView) {
                    found = (RecyclerView) innerChild;
                }
            }

            if (found != null) {
                trackedRecyclerView = found;
                recyclerView = found;
                found.addOnScrollListener(new PullToRefreshScrollListener(this));
                return;
            }
        }
    }

    public final boolean ensureHeaderAdapter() {
        if (recyclerView == null) {
            return false;
        }
        if (headerAdapter != null) {
            return true;
        }
        // Only a HeaderFooterAdapter can take the footer. With any other adapter, or none, every
        // footer method returns without effect.
        if (recyclerView.getAdapter() == null || !(recyclerView.getAdapter() instanceof HeaderFooterAdapter)) {
            return false;
        }
        // Cached once: later calls return this adapter even if the list gets a new one, unless
        // setHeaderAdapter replaces it.
        headerAdapter = (HeaderFooterAdapter) recyclerView.getAdapter();
        headerAdapter.footerFullSpan = true;
        return true;
    }

    public final void setFooterVisible(boolean visible) {
        // No footer work happens without a HeaderFooterAdapter, and the repeat check keeps the
        // footer from being added twice.
        if (!ensureHeaderAdapter() || headerAdapter == null) {
            return;
        }
        if (footerVisible == visible) {
            return;
        }
        footerVisible = visible;
        if (visible) {
            headerAdapter.addFooter(getFooterLoadStateView(), true);
        } else {
            LoadStateFooterView footerView = getFooterLoadStateView();
            SparseArrayCompat<HeaderFooterView> footers = headerAdapter.footers;
            int size = footers.size();
            int idx = -1;
            // Footers are matched by view identity, since the adapter may hold other footers.
            for (int i = 0; i < size; i++) {
                if (footers.valueAt(i).view == footerView) {
                    idx = i;
                    break;
                }
            }

            if (idx != -1) {
                // Remove the footer slot and notify the removal at its adapter position
                footers.removeAt(idx);
                // The adapter position is headers plus inner items plus the footer index. For
                // example, 2 headers, 30 items and the footer at index 0 give position 32.
                int totalItemCount = headerAdapter.headers.size()
                        + headerAdapter.getInnerItemCount() + idx;
                headerAdapter.notifyItemRangeRemoved(totalItemCount, 1);
            }
        }
    }

    public final void setLoading(boolean value, boolean canLoadMore) {
        // Repeats are ignored. Starting needs loadEnabled, while stopping is always allowed.
        if (loading == value) {
            return;
        }
        if (!value || loadEnabled) {
            loading = value;
            // A start while no refresh runs resets noMoreData and shows the footer in state 2. A
            // stop, or a start during a refresh, takes the other branch.
            if (value && !refreshing) {
                noMoreData = false;
                if (!ensureHeaderAdapter() || headerAdapter == null) {
                    return;
                }
                getFooterLoadStateView().loadState.setState(2, true);
                setFooterVisible(true);
            } else {
                // noMoreData follows canLoadMore. Only when nothing more can load does the footer
                // switch to state 3; otherwise its state is left as it was.
                noMoreData = !canLoadMore;
                if (canLoadMore || !ensureHeaderAdapter() || headerAdapter == null) {
                    return;
                }
                getFooterLoadStateView().loadState.setState(3, true);
                setFooterVisible(true);
            }
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Inflated children exist only now, so the list is searched for here first.
        findRecyclerView();
    }

    public void setFooterLoadState(int state) {
        if (ensureHeaderAdapter() && headerAdapter != null) {
            getFooterLoadStateView().loadState.setState(state, true);
            setFooterVisible(true);
        }
    }

    public void setHeaderAdapter(HeaderFooterAdapter adapter) {
        headerAdapter = adapter;
    }

    public void setLoadEnable(boolean enable) {
        if (loadEnabled == enable) {
            // Enabling again while already enabled leaves the footer alone and only posts a
            // SwitchRunnable for this layout after 100 ms.
            if (enable) {
                postDelayed(new SwitchRunnable(20, this), 100L);
            }
            return;
        }
        loadEnabled = enable;
        // On a change to enabled, the footer shows state 3 if the last load reported no more data,
        // else state 1. Disabling hides it.
        if (enable) {
            if (noMoreData) {
                if (!ensureHeaderAdapter() || headerAdapter == null) {
                    return;
                }
                getFooterLoadStateView().loadState.setState(3, true);
                setFooterVisible(true);
            } else {
                if (!ensureHeaderAdapter() || headerAdapter == null) {
                    return;
                }
                getFooterLoadStateView().loadState.setState(1, true);
                setFooterVisible(true);
            }
        } else {
            if (!ensureHeaderAdapter() || headerAdapter == null) {
                return;
            }
            setFooterVisible(false);
        }
    }

    public void setOnLoadListener(LoadListener listener) {
        onLoadListener = listener;
    }

    @Override
    @Deprecated
    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        throw new RuntimeException("Don't use this method");
    }

    public void setOnRefreshListener(RefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setRefreshEnable(boolean enable) {
        // The flag is stored every time, but setEnabled runs only when the enabled state differs.
        refreshEnabled = enable;
        if (enable == isEnabled()) {
            return;
        }
        setEnabled(enable);
    }

    @Override
    public void setRefreshing(boolean value) {
        // Only a real change passes. super.setRefreshing does not call the platform listener, so a
        // switch to true notifies the RefreshListener here, while a switch to false notifies no
        // one.
        if (refreshing == value) {
            return;
        }

        super.setRefreshing(value);
        refreshing = value;
        if (value) {
            refreshing = true;
            RefreshListener listener = onRefreshListener;
            if (listener != null) {
                listener.onRefresh();
            }
        }
    }

    public void setRefreshingOnly(boolean value) {
        // Unlike setRefreshing, this neither skips repeats nor notifies the listener.
        super.setRefreshing(value);
        refreshing = value;
    }

    public void setTaskComplete(boolean canLoadMore) {
        // Read before setRefreshing(false) and setLoading change the flags, so the pre-read below
        // is skipped when the finished task was a load-more.
        boolean wasLoading = loading && !refreshing;

        setRefreshing(false);
        if (loading) {
            setLoading(false, canLoadMore);
        }

        // Pre-read: start loading more right away while the list is still short
        if (!wasLoading && canLoadMore && !noMoreData && loadEnabled && !refreshing && !loading && recyclerView != null && preRead) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            // Example: a refresh returns 6 items with canLoadMore true, loading enabled and
            // pre-read on. Since 6 < 10, a load-more starts at once, and setLoading(true, false)
            // takes its start branch, where canLoadMore is not used.
            if (adapter != null && adapter.getItemCount() < 10) {
                setLoading(true, false);
            }
        }
    }

    /**
     * Starts a refresh as if the user had pulled, once the layout is laid out (the indicator does
     * not show before that).
     */
    public void startRefresh() {
        post(() -> setRefreshing(true));
    }

    /**
     * Pulling starts a refresh only from the top of the list, which may sit inside a wrapper.
     */
    @Override
    public boolean canChildScrollUp() {
        // The search also runs here, so a list added in code after inflation is still found.
        findRecyclerView();
        return recyclerView != null ? recyclerView.canScrollVertically(-1) : super.canChildScrollUp();
    }

    /**
     * The user pulled the list: the layout is refreshing, and the refresh listener is told.
     */
    @Override
    public void onRefresh() {
        // Setting the flag makes a later setRefreshing(true) return at once, so the listener is
        // not told twice for the same refresh.
        refreshing = true;
        RefreshListener listener = onRefreshListener;
        if (listener != null) {
            listener.onRefresh();
        }
    }
}
