/*
 * Builds the page that collects a choice item's option texts: page_choice_options holds a
 * RecyclerView driven by OptionAdapter, an add button and a confirm button. values is the one list
 * both sides share. The add button appends an empty string, each row's TextWatcher writes its text
 * back by position, the remove icon deletes by position, and submit reads the list. As a
 * ToolbarHost it offers the page as the toolbar view, with no menu.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dalsatix.passstore.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The choice page of the item-type popup (page_choice_options): the options of a new choice, at
 * most 10, each of them not empty. Adding an option calls itemCallback, so the popup can scroll
 * to it.
 */
public final class SearchBarController implements ToolbarHost {
    /**
     * Checked after each add and each remove to switch the add button; setItems leaves the button
     * as it is.
     */
    public static final int MAX_OPTIONS = 10;

    public final View view;
    public final RecyclerView recyclerView;
    public final OptionAdapter adapter;
    public final MaterialButton addButton;
    public final NestedScrollView scrollView;
    /**
     * OptionAdapter reads and writes this list by row position; setItems swaps in the list it is
     * given, which is then edited in place.
     */
    public List<String> values = new ArrayList<>();
    public Runnable itemCallback;
    public PageCallback listener;

    public SearchBarController(Context context, NestedScrollView scrollView) {
        this.scrollView = scrollView;
        view = LayoutInflater.from(context).inflate(R.layout.page_choice_options, null, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The list sits inside the given NestedScrollView, so the outer view does the scrolling.
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new OptionAdapter(this);
        recyclerView.setAdapter(adapter);
        addButton = view.findViewById(R.id.btn_add);
        addButton.setOnClickListener(v -> {
            values.add("");
            // Only the new last row is inserted, so rows already bound are not bound again.
            adapter.notifyItemInserted(values.size() - 1);
            // Example: with 9 options, adding the tenth makes the count 10, which is not below 10,
            // so the button turns off.
            addButton.setEnabled(adapter.getItemCount() < MAX_OPTIONS);
            // Runs after the insert, so the new row already exists when the popup scrolls to it.
            if (itemCallback != null) {
                itemCallback.run();
            }
        });
        view.findViewById(R.id.btn_confirm).setOnClickListener(v -> submit());
    }

    /**
     * The first empty option shows the error and nothing is handed on.
     */
    public final void submit() {
        // Scans in order and stops at the first option that is blank after trimming. For ["a", "
        // ", ""] position 1 is marked, and the whole list is rebound so the error moves off any
        // row that had it.
        for (int i = 0; i < values.size(); i++) {
            if (TextUtils.isEmpty(values.get(i).trim())) {
                adapter.emptyPosition = i;
                adapter.notifyDataSetChanged();
                return;
            }
        }
        // Every option has text, so no row is marked.
        adapter.emptyPosition = -1;
        // An empty list hands nothing on and shows no error either.
        if (listener != null && !values.isEmpty()) {
            // Trimmed copies go out, while the texts in values keep their spaces.
            ArrayList<String> options = new ArrayList<>();
            for (String value : values) {
                options.add(value.trim());
            }
            listener.onItemsSelected(options);
        }
    }

    @Override
    public View getToolbarView() {
        return view;
    }

    @Override
    public int getMenuId() {
        // 0 stands for no menu on this page.
        return 0;
    }

    @Override
    public String getTitle() {
        return ResourceHelper.getString(R.string.label_item_kind_choice);
    }

    @Override
    public void setIconRes(int resId) {
    }

    /**
     * One editable row per option (item_option), with an icon that removes it.
     */
    public static final class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.Holder> {
        public final SearchBarController owner;
        /**
         * The row that shows the empty-option error; -1 marks none.
         */
        public int emptyPosition = -1;

        public OptionAdapter(SearchBarController owner) {
            this.owner = owner;
        }

        public void setItems(List<String> items) {
            owner.values = items;
            emptyPosition = -1;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return owner.values.size();
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_option, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // setText fires afterTextChanged, and the binding flag makes the watcher skip that
            // write of the same text back into values.
            holder.binding = true;
            holder.editText.setText(owner.values.get(position));
            holder.binding = false;
            // Hints count from 1, so position 0 reads as option 1.
            holder.layout.setHint(ResourceHelper.getFormatted(R.string.label_choice_option, position + 1));
            holder.layout.setError(position == emptyPosition ? ResourceHelper.getString(R.string.tip_choice_option_empty) : null);
        }

        public final class Holder extends RecyclerView.ViewHolder {
            public final TextInputLayout layout;
            public final EditText editText;
            public boolean binding;

            public Holder(View view) {
                super(view);
                layout = view.findViewById(R.id.item_input);
                editText = layout.findViewById(R.id.et_input);
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The position is read when the text changes, not when the row was bound,
                        // so the edit lands in the right slot after rows move. NO_POSITION means
                        // the row is leaving or not yet laid out.
                        int position = getBindingAdapterPosition();
                        if (!binding && position != RecyclerView.NO_POSITION) {
                            owner.values.set(position, s.toString());
                        }
                    }
                });
                layout.setEndIconOnClickListener(v -> {
                    int position = getBindingAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        owner.values.remove(position);
                        notifyItemRemoved(position);
                        // A removal can bring the count back below MAX_OPTIONS and switch the add
                        // button on again.
                        owner.addButton.setEnabled(getItemCount() < MAX_OPTIONS);
                    }
                });
            }
        }
    }
}
