/*
 * Wraps a pull-to-refresh base layout around a RecyclerView found among its children and adds
 * load-more handling at the end of the list. After inflation, bindRecyclerView attaches a scroll
 * callback that calls setLoading(true, false) on a downward scroll near the end, unless a refresh,
 * a load or a failed load is active. The loading, refreshing and loadFailed flags are shared by
 * setLoading, setRefreshing and setTaskComplete. Each state change is shown through one lazily
 * created LoadStateView, which setFooterShown adds to or removes from the list's
 * HeaderFooterAdapter. Footer updates take effect only after ensureHeaderAdapter finds such an
 * adapter on the bound RecyclerView.
 */
package com.welveto.ui.widget.pulltorefresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.dalsatix.passstore.R;

import com.welveto.ui.widget.recyclerview.fastscroll.FastScrollView;

import java.util.WeakHashMap;

import unnamed.ThemeColors;
import unnamed.ViewCompatHelper;
import unnamed.RefreshLayoutBase;
import unnamed.ViewInsets;
import unnamed.IntObjectMap;
import unnamed.LoadListener;
import unnamed.LoadController;
import unnamed.AppPrefs;
import unnamed.RefreshListener;
import unnamed.SwipeRefreshWidget;
import unnamed.HeaderFooterAdapter;
import unnamed.LoadStateView;

public class PullToRefreshLayout extends RefreshLayoutBase implements SwipeRefreshWidget.OnRefreshListener {

    /**
     * Both fields are set together by bindRecyclerView to the same view, and a non-null
     * recyclerView stops any later binding.
     */
    public RecyclerView recyclerView;
    public RecyclerView adapterRecyclerView;
    /**
     * Cached by ensureHeaderAdapter or set directly; every footer method does nothing while it is
     * null and no adapter can be found.
     */
    public HeaderFooterAdapter headerAdapter;

    public RefreshListener refreshListener;
    public LoadListener loadListener;

    public boolean refreshEnabled = true;
    public boolean loadEnabled = false;

    /**
     * refreshing and loading block scroll-triggered loads; loadFailed blocks them as well, until a
     * call to setLoading(true, ...) outside a refresh clears it.
     */
    public boolean refreshing = false;
    public boolean loading = false;
    public boolean loadFailed = false;

    /**
     * Read once from the preread preference, defaulting to true; when false, a load starts only
     * once the list cannot scroll further down.
     */
    public boolean prereadEnabled;
    /**
     * Records whether the footer view is in the adapter, so repeated show or hide calls are
     * skipped.
     */
    public boolean footerShown = false;

    public LoadStateView footerLoadStateView;

    public PullToRefreshLayout(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);

        // Skips the theme and preference lookups in the layout editor preview.
        if (isInEditMode()) return;

        ThemeColors c = ThemeColors.current;
        // The NightBlue theme gets its own progress background and a single scheme colour; other
        // dark themes keep the base colours.
        if (c.themeResId == R.style.AppBaseTheme_NightBlue) {
            setProgressBackgroundColorSchemeColor(c.progressBackgroundColor);
            setColorSchemeColors(c.schemeColor);
        } else if (!c.dark) setColorSchemeColors(c.dark ? Color.WHITE : c.primaryColor, c.accentColor, Color.BLACK);

        prereadEnabled = AppPrefs.getBoolean("preread", Boolean.TRUE);

        // Registers itself with the base class directly, because the public overload taking a
        // SwipeRefreshWidget.OnRefreshListener throws.
        super.setOnRefreshListener(this);
    }

    /**
     * Binds the first child that is a RecyclerView, a FastScrollView holding one, or a ViewGroup
     * containing a RecyclerView with id recycler_view; no further children are checked after a
     * match.
     */
    public final void bindRecyclerView() {
        if (recyclerView != null) return;
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            RecyclerView scroll = null;
            if (view instanceof RecyclerView) {
                scroll = (RecyclerView) view;
            } else if (view instanceof FastScrollView) {
                scroll = ((FastScrollView) view).getRecyclerView();
            } else if (view instanceof ViewGroup) {
                View child = ((ViewGroup) view).findViewById(R.id.recycler_view);
                if (child instanceof RecyclerView) scroll = (RecyclerView) child;
            }
            if (scroll != null) {
                recyclerView = scroll;
                adapterRecyclerView = scroll;

                // The anonymous callback's b method receives dx and dy and decides whether to
                // start a load.
                scroll.i(new RecyclerView.r() {
                    @Override
                    public void b(RecyclerView recyclerView, int dx, int dy) {
                        // No load starts while loading is disabled, a refresh or load is running,
                        // or the previous load failed.
                        final boolean load = !loadFailed && loadEnabled && !refreshing && !loading;
                        if (load) {
                            boolean check;
                            // Without preread, a load starts only when canScrollVertically(1) is
                            // false, meaning the list is at its bottom.
                            if (!prereadEnabled) {
                                WeakHashMap<View, ViewInsets> viewMap = ViewCompatHelper.viewMap;
                                check = !recyclerView.canScrollVertically(1);
                            } else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                                int itemCount = layoutManager.C();
                                // With 6 or fewer items, itemCount - 6 is zero or less, so the
                                // near-end test would always pass; the end-of-scroll test is used
                                // instead.
                                if (itemCount <= 6) {
                                    WeakHashMap<View, ViewInsets> viewMap = ViewCompatHelper.viewMap;
                                    check = !recyclerView.canScrollVertically(1);
                                } else {
                                    final int lastItem = layoutManager.U0();
                                    // With itemCount 20, any lastItem of 14 or more qualifies,
                                    // provided y() is positive.
                                    check = layoutManager.y() > 0 && (lastItem >= itemCount - 6);
                                }
                            } else if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                                int itemCount = layoutManager.C();
                                if (itemCount <= 6) {
                                    WeakHashMap<View, ViewInsets> viewMap = ViewCompatHelper.viewMap;
                                    check = !recyclerView.canScrollVertically(1);
                                } else {
                                    // Collects one entry per span from that span's g call,
                                    // scanning in a direction chosen by layoutManager.x; only the
                                    // last span's entry is compared.
                                    int[] lastItems = new int[layoutManager.q];
                                    for (int i = 0, n = lastItems.length; i < n; i++) {
                                        StaggeredGridLayoutManager.f span = layoutManager.r[i];
                                        int item;
                                        if (layoutManager.x) item = span.g(0, span.a.size(), true, false);
                                        else item = span.g(span.a.size() - 1, -1, true, false);
                                        lastItems[i] = item;
                                    }
                                    int lastItem = lastItems[layoutManager.q - 1];
                                    check = layoutManager.y() > 0 && (lastItem >= itemCount - 6);
                                }
                            } else {
                                WeakHashMap<View, ViewInsets> viewMap = ViewCompatHelper.viewMap;
                                check = !recyclerView.canScrollVertically(1);
                            }
                            // Only downward scrolls (dy > 0) start a load.
                            if (check && dy > 0) setLoading(true, false);
                        }
                    }
                });
                break;
            }
        }
    }

    /**
     * Created on first use and reused, so every state change updates the same footer view.
     */
    public LoadStateView getFooterLoadStateView() {
        if (footerLoadStateView == null) {
            footerLoadStateView = new LoadStateView(getContext());
            footerLoadStateView.setOnLoadStateClickListener(new LoadStateView.OnLoadStateClickListener() {
            });
        }
        return footerLoadStateView;
    }

    public HeaderFooterAdapter getHeaderAdapter() {
        return headerAdapter;
    }

    public LoadListener getOnLoadListener() {
        return loadListener;
    }

    public RefreshListener getOnRefreshListener() {
        return refreshListener;
    }

    /**
     * Returns true when headerAdapter is already cached, or when the bound RecyclerView's adapter
     * is a HeaderFooterAdapter, which is then cached and marked boundToLayout. Returns false
     * before any RecyclerView is bound.
     */
    public final boolean ensureHeaderAdapter() {
        if (adapterRecyclerView != null) {
            if (headerAdapter != null) return true;
            if (adapterRecyclerView.getAdapter() != null && adapterRecyclerView.getAdapter() instanceof HeaderFooterAdapter) {
                headerAdapter = (HeaderFooterAdapter) adapterRecyclerView.getAdapter();
                headerAdapter.boundToLayout = true;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        // Children exist only once inflation finishes, so binding happens here.
        bindRecyclerView();
    }

    public void setHeaderAdapter(HeaderFooterAdapter adapter) {
        headerAdapter = adapter;
    }

    public void setLoadEnable(boolean loadEnable) {
        // Even when the value is unchanged, enabling again sets footer state 1 and shows the
        // footer.
        if (loadEnabled == loadEnable) {
            if (loadEnable) {
                if (ensureHeaderAdapter() && headerAdapter != null) {
                    getFooterLoadStateView().stateHolder.setState(1, true);
                    setFooterShown(true);
                }
            }
            return;
        }
        loadEnabled = loadEnable;
        // On a change, enabling shows state 3 if the last load failed and state 1 otherwise;
        // disabling hides the footer for an empty list or shows state 4 when data exists.
        if (loadEnabled) {
            if (loadFailed) {
                if (ensureHeaderAdapter() && headerAdapter != null) {
                    getFooterLoadStateView().stateHolder.setState(3, true);
                    setFooterShown(true);
                }
            } else {
                if (ensureHeaderAdapter() && headerAdapter != null) {
                    getFooterLoadStateView().stateHolder.setState(1, true);
                    setFooterShown(true);
                }
            }
        } else {
            if (ensureHeaderAdapter()) {
                if (headerAdapter != null) {
                    if (headerAdapter.getDataCount() == 0) {
                        setFooterShown(false);
                    } else {
                        getFooterLoadStateView().stateHolder.setState(4, true);
                        setFooterShown(true);
                    }
                }
            }
        }
    }

    public void setOnLoadListener(LoadListener listener) {
        loadListener = listener;
    }

    @Override
    @Deprecated
    public void setOnRefreshListener(SwipeRefreshWidget.OnRefreshListener listener) {
        // Blocked so the base listener set in the constructor stays in place; callers use the
        // RefreshListener overload.
        throw new RuntimeException("Don't use this method");
    }

    public void setOnRefreshListener(RefreshListener listener) {
        refreshListener = listener;
    }

    public void setRefreshEnable(boolean refreshEnable) {
        refreshEnabled = refreshEnable;
        // refreshEnabled is always recorded, but setEnabled is called only when the value differs
        // from isEnabled().
        if (refreshEnable == isEnabled()) return;
        setEnabled(refreshEnable);
    }

    /**
     * Ignores a repeated value and refuses to start while loading is disabled. Starting outside a
     * refresh clears loadFailed and shows footer state 2. Stopping, or starting during a refresh,
     * sets loadFailed to !test, so test true counts as success and test false shows footer state
     * 3.
     */
    public final void setLoading(boolean loading, boolean test) {
        if (this.loading == loading) return;
        if (loading && !loadEnabled) return;
        this.loading = loading;
        if (this.loading && !refreshing) {
            loadFailed = false;
            if (loadListener != null) {
                // the load listener is expected to be a LoadController.LoadCallback
                LoadController.LoadCallback listener = (LoadController.LoadCallback) loadListener;
                listener.getClass();
            }
            if (ensureHeaderAdapter() && headerAdapter != null) {
                getFooterLoadStateView().stateHolder.setState(2, true);
                setFooterShown(true);
            }
        } else {
            loadFailed = !test;
            if (loadFailed && ensureHeaderAdapter() && headerAdapter != null) {
                getFooterLoadStateView().stateHolder.setState(3, true);
                setFooterShown(true);
            }
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Repeated values are ignored; only a change to true calls refreshListener.onRefresh,
        // after the base indicator has been updated.
        if (this.refreshing == refreshing) return;
        super.setRefreshing(refreshing);
        this.refreshing = refreshing;
        if (this.refreshing) {
            this.refreshing = true;
            if (refreshListener != null) refreshListener.onRefresh();
        }
    }

    /**
     * Shows the footer with whatever state is passed, provided a HeaderFooterAdapter is available.
     */
    public void setFooterLoadState(int state) {
        if (ensureHeaderAdapter()) {
            if (headerAdapter != null) {
                LoadStateView view = getFooterLoadStateView();
                view.stateHolder.setState(state, true);
                setFooterShown(true);
            }
        }
    }

    public final void setFooterShown(boolean show) {
        if (ensureHeaderAdapter()) {
            HeaderFooterAdapter headerAdapter = this.headerAdapter;
            if (headerAdapter != null) {
                // footerShown is compared only after the adapter is found, so calls made before
                // then leave the flag unchanged.
                if (footerShown == show) return;
                footerShown = show;
                if (show) {
                    headerAdapter.addFooterView(getFooterLoadStateView());
                } else {
                    // Hiding marks the footer's entry in footerViews as DELETED and sets garbage
                    // instead of removing the entry. It then passes position headers + data +
                    // footer index, with count 1, to dataObservable.f; for example, 2 headers, 10
                    // data items and footer index 0 give 12.
                    LoadStateView footer = getFooterLoadStateView();
                    // remove footer view
                    IntObjectMap tempHolder = headerAdapter.footerViews;
                    int origin = tempHolder.indexOfValue(footer);
                    if (origin != -1) {
                        if (tempHolder.values[origin] != IntObjectMap.DELETED) {
                            tempHolder.values[origin] = IntObjectMap.DELETED;
                            tempHolder.garbage = true;
                        }
                        int position = headerAdapter.getHeaderCount() + headerAdapter.getDataCount() + origin;
                        headerAdapter.dataObservable.f(position, 1);
                    }
                }
            }
        }
    }

    public void setTaskComplete(boolean test) {
        // Ends the refresh, then stops the load only if one is running, with test deciding whether
        // it counts as failed.
        setRefreshing(false);
        if (loading) setLoading(false, test);
    }

    public void setRefreshingOnly(boolean test) {
        // Sets the indicator and the flag without the equality check or the onRefresh call that
        // setRefreshing makes.
        super.setRefreshing(test);
        this.refreshing = test;
    }
}
