package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dalsatix.passstore.R;

import java.util.ArrayList;

/**
 * The letter index of a key list (layout fragment_letter_index): the list, the bar of index
 * letters beside it, and the big letter shown while the bar is touched. Touching a letter scrolls
 * the list to the row heading it. The bar shows only while the list is sorted by name.
 */
public final class LetterIndex implements ICallback {
    public final KeyListFragment fragment;
    /** The view holding the fragment_letter_index views. */
    public View hostView;
    /** The root of the index views, set by init. */
    public View anchorView;
    public LetterIndexBar indexView;
    public TextView letterView;
    public RecyclerView recyclerView;

    public LetterIndex(KeyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void init() {
        anchorView = hostView.findViewById(R.id.layout_letter_index);
        indexView = hostView.findViewById(R.id.index_bar);
        letterView = hostView.findViewById(R.id.tv_index_letter);
        recyclerView = hostView.findViewById(R.id.recycler_view);
    }

    /**
     * Puts the fragment's adapter on the list.
     */
    public void attachRecycler() {
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        }
        recyclerView.setAdapter(fragment.adapter);
    }

    @Override
    public void createIndex() {
        indexView.setOnLetterChangeListener((letter, touching) -> {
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

    /**
     * Shows the letters of the list on the bar, or hides the bar when the list has none.
     */
    public void update() {
        ArrayList<String> letters = fragment.adapter.getLetters();
        indexView.setData(letters);
        indexView.setVisibility(letters.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
