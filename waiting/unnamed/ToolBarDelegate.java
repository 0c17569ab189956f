package unnamed;

import toolkit.ui.widget.common.CommonToolBar;

public final class ToolBarDelegate implements ToolBarCallback {

    public final SyncFragment host;

    public ToolBarDelegate(SyncFragment host) {
        this.host = host;
    }

    @Override
    public final void bindToolBar(CommonToolBar toolBar) {
        // The toolbar goes to the fragment at the pager's current page. A missing pager means
        // position 0.
        final SyncFragment host = this.host;
        final PagerHolder pagerHolder = host.pagerHolder;
        if (pagerHolder != null) {
            PagerView viewPager = pagerHolder.pager;
            int currentPosition = viewPager == null ? 0 : viewPager.getCurrentItem();
            final FragmentProvider fragment = pagerHolder.fragments;
            // A missing provider or fragment means nothing is forwarded.
            BaseFragment currentFragment = fragment == null ? null : (BaseFragment) fragment.getFragment(currentPosition);
            if (currentFragment != null) {
                currentFragment.onToolbarCreated(host != null ? host.toolBar : null);
            }
        }
    }
}
