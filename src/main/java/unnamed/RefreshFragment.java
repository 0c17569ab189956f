/*
 * A list fragment that ties pull-to-refresh and the app bar to toolbar events. onViewCreated
 * registers a ToolbarCallback on a toolbar's touchListeners, and onDestroy removes it. Both pick
 * the fragment's own toolbar when shouldIntercept is true, or the host BaseActivity's toolbar
 * otherwise. onToolbarCreated scrolls the list to its top and starts refreshing if it was already
 * there. It also resets the app bar lift state.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import toolkit.ui.widget.common.CommonAppBarLayout;
import toolkit.ui.widget.common.CommonToolBar;
import toolkit.ui.widget.pulltorefresh.PullToRefreshLayout;

public abstract class RefreshFragment<T> extends RefreshListFragment<T> {
	/**
	 * Setting this to false before onViewCreated skips the toolbar callback registration.
	 */
	public boolean attachEnabled = true;
	/**
	 * Non-null while registered. The null check in onViewCreated keeps the callback from being
	 * added twice.
	 */
	public ToolbarCallback toolbarCallback;

	@Override
	public boolean shouldIntercept() {
		FragmentActivity activity = getActivity();
		// Returns false when there is no host, when the host is not a BaseActivity, or when
		// theming is enabled. Only in the remaining case does isToolbarAttached decide.
		if (activity == null || !(activity instanceof BaseActivity) || ((BaseActivity) activity).isThemeEnabled()) {
			return false;
		}
		return isToolbarAttached();
	}

	@Override
	public void onToolbarCreated(Toolbar toolbar) {
		PullToRefreshLayout pullToRefreshLayout = this.refreshLayout;
		// Refreshing starts only when pull-to-refresh is enabled, the list uses a
		// LinearLayoutManager and item 0 is already fully visible. In both branches the scroller,
		// if present, is sent to position 0.
		if (pullToRefreshLayout == null || !pullToRefreshLayout.refreshEnabled || this.recyclerView.getLayoutManager() == null || !(this.recyclerView.getLayoutManager() instanceof LinearLayoutManager) || ((LinearLayoutManager) this.recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition() != 0) {
			ListScroller listScroller = this.scroller;
			if (listScroller != null) {
				listScroller.scrollTo(0, false);
			}
		} else {
			ListScroller listScroller2 = this.scroller;
			if (listScroller2 != null) {
				listScroller2.scrollTo(0, false);
			}
			PullToRefreshLayout pullToRefreshLayout2 = this.refreshLayout;
			if (pullToRefreshLayout2 != null) {
				pullToRefreshLayout2.setRefreshing(true);
			}
		}
		// The app bar is forced unlifted with the lift override on. The posted runnable carries
		// the previous lifted state.
		if (this.appBarLayout != null && hasSharedToolbar()) {
			CommonAppBarLayout commonAppBarLayout = this.appBarLayout;
			boolean lifted = commonAppBarLayout.isLifted();
			commonAppBarLayout.setLiftableOverrideEnabled(true);
			commonAppBarLayout.setLifted(false);
			// Restores the previous lift state once the layout has settled.
			commonAppBarLayout.post(new LiftRestoreRunnable(commonAppBarLayout, lifted));
		}
	}

	@Override // androidx.fragment.app.Fragment
	public final void onDestroy() {
		super.onDestroy();
		if (this.toolbarCallback != null) {
			CommonToolBar commonToolBar;
			// Finds the toolbar the same way as onViewCreated, so the callback is removed from the
			// toolbar it was added to. If no toolbar is found, toolbarCallback stays set.
			if (shouldIntercept()) {
				commonToolBar = getToolBar();
			} else {
				FragmentActivity activity = getActivity();
				commonToolBar = activity instanceof BaseActivity ? ((BaseActivity) activity).toolbar : null;
			}
			if (commonToolBar != null) {
				ToolbarCallback toolbarCallback = this.toolbarCallback;
				commonToolBar.touchListeners.remove(toolbarCallback);
				this.toolbarCallback = null;
			}
		}
	}

	@Override // androidx.fragment.app.Fragment
	public void onViewCreated(View view, Bundle bundle) {
		super.onViewCreated(view, bundle);
		if (this.attachEnabled && this.toolbarCallback == null) {
			CommonToolBar commonToolBar;
			if (shouldIntercept()) {
				commonToolBar = getToolBar();
			} else {
				FragmentActivity activity = getActivity();
				commonToolBar = activity instanceof BaseActivity ? ((BaseActivity) activity).toolbar : null;
			}
			if (commonToolBar != null) {
				ToolbarCallback toolbarCallback = new ToolbarCallback(this);
				this.toolbarCallback = toolbarCallback;
				commonToolBar.touchListeners.add(toolbarCallback);
			}
		}
	}
}
