package unnamed;

import toolkit.ui.widget.common.CommonViewPager;

/**
 * A fragment's pager and the page fragments it shows, by position.
 */
public final class PagerHolder {
    public final CommonViewPager pager;
    public final FragmentProvider fragments;

    public PagerHolder(CommonViewPager pager, FragmentProvider fragments) {
        this.pager = pager;
        this.fragments = fragments;
    }
}
