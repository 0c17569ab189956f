/*
 * Abstract fragment that shows a search view above a content fragment supplied by subclasses, and
 * pushes each typed query into that content as a filter. onViewCreated configures the search view,
 * attaches its window, search and text listeners, and then finds or creates the child content
 * fragment. onQueryChanged runs from the text watcher and reloads the content with the current
 * text.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.dalsatix.passstore.R;

import toolkit.ui.theme.ThemeManager;
import toolkit.ui.widget.TwotoneSearchView;

public abstract class BaseSearchFragment<T extends ViewHidingFragment> extends BaseFragment {

    public View backgroundView;
    public TwotoneSearchView searchView;
    public View searchCardBackground;
    /**
     * Set in onViewCreated and null until then.
     */
    public Fragment contentFragment;

    public abstract ViewHidingFragment createContentFragment();

    @Override
    public final int getContentLayoutId() {
        return R.layout.fragment_base_search;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        backgroundView = requireBaseActivity().contentChild;
        searchCardBackground = rootView.findViewById(R.id.search_card_background);
        rootView.findViewById(R.id.content);

        searchView = rootView.findViewById(R.id.search_view);
        BaseActivity activity = this.requireBaseActivity();
        searchView.mode = 2;
        searchView.setup(activity);
        searchView.searchResultContainer.setVisibility(View.VISIBLE);

        searchView.getViewTreeObserver().addOnWindowAttachListener(new SearchViewAttachListener(searchView));

        searchView.getDivider().setVisibility(View.VISIBLE);
        searchView.getDivider().setBackgroundColor(ThemeManager.ThemeHolder.getState().dividerColor);
        searchView.setSearchListener(new NetworkCompositionLoader(5, this));

        Runnable afterQueryHandler = this::onQueryChanged;
        searchView.getSearchEditText().addTextChangedListener(new SearchTextWatcher(0, this, afterQueryHandler));

        // After recreation the child fragment manager already holds the content fragment, so it is
        // reused. A new one is created and committed only when none is found, which avoids
        // stacking duplicates.
        contentFragment = getChildFragmentManager().findFragmentById(R.id.content);
        if (contentFragment == null) {
            Fragment rawContent = (Fragment) createContentFragment();
            contentFragment = rawContent;

            FragmentManager fm = getChildFragmentManager();
            fm.beginTransaction()
                    .replace(R.id.content, rawContent, "SearchFragment")
                    .commit();
        }
    }

    /**
     * The search text so far goes to the content list as its search text, which then reloads.
     * DispatchRunnable3's case 10 is this.
     */
    public final void onQueryChanged() {
        BaseSearchView searchView = this.searchView;
        String query = searchView.getSearchEditText().getText().toString();
        Fragment contentFragment = this.contentFragment;
        // Before the content fragment exists there is nothing to filter, so the query is dropped.
        if (contentFragment != null) {
            KeyListFragment fragment = (ViewHidingFragment) contentFragment;
            // The search text is set on filterState before loadKeys, so the reload uses the new
            // query.
            fragment.filterState.searchText = query;
            fragment.loadKeys(false);
        }
    }
}
