package unnamed;

import androidx.appcompat.view.ActionMode;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.dalsatix.passstore.model.database.table.KeyEntity;

import java.util.ArrayList;

/**
 * Selection of keys in a key list: a long press starts it in an action mode, taps then add or
 * remove keys, and it ends when nothing is left selected, the mode is closed or the screen goes.
 */
public final class KeyListPresenter implements DefaultLifecycleObserver {
    public final BaseActivity activity;
    public final RecyclerView recyclerView;
    public final KeyListAdapter adapter;
    public final ListActionListener listener;
    public final KeyListFragment.KeyListState state = new KeyListFragment.KeyListState();
    public ActionMode mode;

    public KeyListPresenter(Lifecycle lifecycle, BaseActivity activity, RecyclerView recyclerView, KeyListAdapter adapter, ListActionListener listener) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.listener = listener;
        state.items = new ArrayList();
        state.callback = new KeyListCallback(this);
        adapter.presenter = this;
        lifecycle.addObserver(this);
    }

    public boolean isSelected(Object item) {
        return state.items.contains(item);
    }

    /**
     * Selects or unselects the key at the position; the first key selected starts the action
     * mode and the last one unselected ends it.
     */
    public void toggle(int position) {
        Object item = adapter.getItem(position);
        if (!(item instanceof KeyEntity)) {
            return;
        }
        if (!state.items.remove(item)) {
            state.items.add(item);
        }
        adapter.notifyItemChanged(position);
        if (state.items.isEmpty()) {
            if (mode != null) {
                mode.finish();
            }
            return;
        }
        if (mode == null) {
            mode = activity.startSupportActionMode(state.callback);
        }
        listener.onSelectionModeChanged(true);
    }

    /**
     * The action mode closed: the selection is cleared.
     */
    public void onModeFinished() {
        mode = null;
        state.items.clear();
        adapter.notifyDataSetChanged();
        listener.onSelectionModeChanged(false);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        if (mode != null) {
            mode.finish();
        }
        owner.getLifecycle().removeObserver(this);
    }
}
