/*
 * Puts the main screen's three pages in a view pager built in code and keeps it in step with the
 * parent fragment's bottom navigation and app bar. A tab pick moves the pager; a page change
 * checks the matching menu item, tells MainNavFragment and shows or hides the shared app bar.
 * Pages are found again by the tag FragmentPagerAdapter gives them. For that reason the order 0
 * keys, 1 categories, 2 settings must agree across getItem, tabOf, showNavAppBar and the menu.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.dalsatix.passstore.MainNavFragment;
import app.dalsatix.passstore.R;
import app.dalsatix.passstore.module.setting.SettingFragment;

import toolkit.ui.widget.common.CommonToolBar;
import toolkit.ui.widget.common.CommonViewPager;

/**
 * The pages of the main screen, one per bottom tab: keys, categories, settings.
 */
public final class MainFragment extends BaseFragment {
    public CommonViewPager pager;
    public PagerHolder pagerHolder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        pager = new CommonViewPager(requireContext());
        // FragmentPagerAdapter needs a view id and builds each page's tag from it: position 1 gets
        // "android:switcher:" + R.id.pager + ":1", which each findFragmentByTag here rebuilds.
        pager.setId(R.id.pager);
        // With three pages, a limit of 2 keeps every page alive once it is made, so tag lookups
        // keep finding them.
        pager.setOffscreenPageLimit(2);
        rootView = pager;
        // The pages a double tap on the toolbar goes on to; the settings page is no BaseFragment
        // and takes none.
        pagerHolder = new PagerHolder(pager, position -> {
            Fragment page = getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
            return page instanceof BaseFragment ? page : null;
        });
        return pager;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the page that is showing is resumed; the others stay started.
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new TagFilterFragment();
                    case 1:
                        return new CategoryTabFragment();
                    default:
                        return new SettingFragment();
                }
            }

            @Override
            public int getCount() {
                return 3;
            }
        });
        // The bottom bar lives in the parent fragment's view, so that view must exist by now, or
        // requireView throws.
        BottomNavigationView navView = requireParentFragment().requireView().findViewById(R.id.nav_view);
        navView.setOnItemSelectedListener(item -> {
            pager.setCurrentItem(tabOf(item), false);
            return true;
        });
        // Sets the app bar for the page shown at the start, since no page-change event fires for
        // that page.
        showNavAppBar(pager.getCurrentItem());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The menu item's index is taken to be the page position.
                navView.getMenu().getItem(position).setChecked(true);
                ((MainNavFragment) requireParentFragment()).selectTab(position);
                showNavAppBar(position);
            }
        });
    }

    /**
     * The keys and categories pages bring their own toolbar; the settings page uses the main one.
     */
    public void showNavAppBar(int position) {
        requireParentFragment().requireView().findViewById(R.id.appbar).setVisibility(position == 2 ? View.VISIBLE : View.GONE);
    }

    public static int tabOf(MenuItem item) {
        int id = item.getItemId();
        // Any other id, the settings tab included, maps to page 2.
        return id == R.id.item_tab_keys ? 0 : id == R.id.item_tab_categories ? 1 : 2;
    }

    /**
     * The page that is showing.
     */
    public Fragment currentPage() {
        // Null while that page has not been created yet.
        return getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + pager.getCurrentItem());
    }

    public void onToolbarDoubleTap(CommonToolBar toolbar) {
        new ToolBarDelegate(this).bindToolBar(toolbar);
    }

    /**
     * The title of the keys and categories pages opens the tag filter of the keys page.
     */
    public void openTagFilter() {
        // Nothing happens if the keys page or its chip does not exist yet.
        Fragment keys = getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":0");
        if (keys instanceof TagFilterFragment && ((TagFilterFragment) keys).tagChip != null) {
            ((TagFilterFragment) keys).tagChip.performClick();
        }
    }
}
