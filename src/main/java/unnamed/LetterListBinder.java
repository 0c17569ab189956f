package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dalsatix.passstore.R;

import toolkit.ui.widget.pulltorefresh.PullToRefreshLayout;

/**
 * The views of the app picker (fragment_letter_with_search_index): the list under pull to
 * refresh, the bar of index letters beside it with the big letter shown while it is touched, and
 * the search field above, which narrows the list as it is typed.
 */
public final class LetterListBinder {
    public final SearchFragment fragment;
    public View rootView;
    public PullToRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public LetterIndexBar indexBar;
    public TextView letterView;
    public EditText searchEditText;
    /** Avatar size plus its margins: where the rows' text starts. */
    public int avatarOffset;
    public int initialSearchMargin;
    public int searchMargin;

    public LetterListBinder(SearchFragment fragment) {
        this.fragment = fragment;
    }

    public void bindViews() {
        refreshLayout = rootView.findViewById(R.id.pull_to_refresh);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        indexBar = rootView.findViewById(R.id.index_bar);
        letterView = rootView.findViewById(R.id.tv_index_letter);
        searchEditText = rootView.findViewById(R.id.et_search);
        if (fragment.isSearchEnabled()) {
            searchEditText.setVisibility(View.VISIBLE);
            searchEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    fragment.keyword = s.toString().trim();
                    AppListData cachedData = AppListCache.cachedData;
                    if (cachedData != null) {
                        showData(fragment.loader.filter(cachedData, fragment.keyword));
                    }
                }
            });
        } else {
            searchEditText.setVisibility(View.GONE);
        }
    }

    public void setupList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(fragment.adapter);
        // Dragging the list puts the search field's keyboard away.
        if (fragment.isSearchEnabled()) {
            recyclerView.addOnScrollListener(new DragDismissScrollListener(searchEditText));
        }
    }

    /**
     * Touching a letter scrolls the list to the row heading it.
     */
    public void setupIndexBar() {
        indexBar.setOnLetterChangeListener((letter, touching) -> {
            if (touching) {
                int position = fragment.adapter.positionOfLetter(letter);
                if (position >= 0) {
                    ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                }
                letterView.setText(letter);
                letterView.setVisibility(View.VISIBLE);
            } else {
                letterView.setVisibility(View.GONE);
            }
        });
    }

    public void showData(AppListData data) {
        fragment.adapter.submitData(data);
        indexBar.setData(data.letters);
    }
}
