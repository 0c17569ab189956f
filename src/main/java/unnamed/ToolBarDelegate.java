/*
 * When the toolbar is bound, hands the host's toolbar to the fragment shown on the host's current
 * pager page.
 */
package unnamed;

import toolkit.ui.widget.common.CommonToolBar;
import toolkit.ui.widget.common.CommonViewPager;

public final class ToolBarDelegate implements ToolBarCallback {

    public final MainFragment host;

    public ToolBarDelegate(MainFragment host) {
        this.host = host;
    }

    @Override
    public final void bindToolBar(CommonToolBar toolBar) {
        final MainFragment host = this.host;
        final PagerHolder pagerHolder = host.pagerHolder;
        if (pagerHolder != null) {
            CommonViewPager viewPager = pagerHolder.pager;
            // A missing pager falls back to page 0; a missing holder, fragment list or fragment
            // makes the call a no-op.
            int currentPosition = viewPager == null ? 0 : viewPager.getCurrentItem();
            final FragmentProvider fragment = pagerHolder.fragments;
            BaseFragment currentFragment = fragment == null ? null : (BaseFragment) fragment.getFragment(currentPosition);
            if (currentFragment != null) {
                // The host's own toolBar field is passed, not the toolBar argument.
                currentFragment.onToolbarCreated(host != null ? host.toolBar : null);
            }
        }
    }
}
