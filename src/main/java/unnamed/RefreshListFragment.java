/*
 * Base list fragment that uses a pull-to-refresh layout. Its refresh gesture goes to onRefresh and
 * its load gesture to loadData, and a refresh starts once the view is created. Subclasses override
 * onReload to fetch data. Errors report completion to the layout before reaching the superclass.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import app.dalsatix.passstore.R;

import toolkit.ui.widget.pulltorefresh.PullToRefreshLayout;

public abstract class RefreshListFragment<T> extends BaseListFragment<T>
{
    public PullToRefreshLayout refreshLayout;

    @Override
    public int getLayoutResId()
    {
        return R.layout.fragment_recycler_refresh_vertical;
    }

    @Override
    public void onRefresh()
    {
        showState(2);
        onReload();
    }

    /**
     * Does nothing by default; subclasses put their reload work here.
     */
    public void onReload()
    {
    }

    @Override
    public void onError(Throwable error)
    {
        boolean noError = error == null;
        if (refreshLayout != null) {
            // The layout is told the task succeeded only when error is null.
            refreshLayout.setTaskComplete(noError);
        }
        super.onError(error);
    }

    @Override
    public final void onDataChanged(PageResult result)
    {
        if (refreshLayout != null) {
            // Every data change disables load-more, whatever the result holds.
            refreshLayout.setLoadEnable(false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // The field stays null if the layout has no view with this id, and every use of it checks
        // for null.
        refreshLayout = (PullToRefreshLayout) rootView.findViewById(R.id.pull_to_refresh);
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener((RefreshListener) this::onRefresh);
            refreshLayout.setOnLoadListener(this::loadData);
            refreshLayout.startRefresh();
        }
    }
}
