package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.dalsatix.passstore.R;

/**
 * Base for screens that show a search bar above a child content fragment, which the subclass
 * creates.
 */
public abstract class BaseSearchFragment<T extends Fragment & ViewHidingFragment> extends BaseFragment {

    public View backgroundView;
    public SearchBarView searchView;
    public View searchCardBackground;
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
        searchView.setupMode = 2;
        searchView.setup(activity);
        searchView.inputContainer.setVisibility(View.VISIBLE);

        searchView.getViewTreeObserver().addOnWindowAttachListener(new SearchViewAttachListener(searchView));

        searchView.getDivider().setVisibility(View.VISIBLE);
        searchView.getDivider().setBackgroundColor(Theme.current.dividerColor);
        searchView.setSearchListener(new NetworkCompositionLoader(5, this));

        // The watcher receives both this fragment and the after-query handler.
        DispatchRunnable3 afterQueryHandler = new DispatchRunnable3(10, this);
        searchView.getSearchEditText().addTextChangedListener(new SearchTextWatcher(0, this, afterQueryHandler));

        // After recreation, the child fragment manager restores the existing content fragment. A
        // new one is created and added only when none is found under R.id.content, which avoids a
        // duplicate.
        contentFragment = getChildFragmentManager().findFragmentById(R.id.content);
        if (contentFragment == null) {
            Fragment rawContent = (Fragment) createContentFragment();
            contentFragment = rawContent;

            FragmentManager fm = getChildFragmentManager();
            fm.getClass();
            BackStackRecord transaction = new BackStackRecord(fm);
            transaction.oO0OooO0(R.id.content, rawContent, "SearchFragment");
            transaction.oO0OOo0();
        }
    }
}
