/*
 * Shows a copy of the cached tags in a TagEditAdapter, lets rows be dragged up or down through an
 * ItemTouchHelper, then replaces the list with tags read again from the repository. The adapter's
 * hasChanged flag links editing to saving: onPause reads and clears it, then on an io thread saves
 * each tag with its position as weight, calls the repository's loadTags and posts a TagEditEvent.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dalsatix.passstore.R;
import app.dalsatix.passstore.model.database.table.TagEntity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Tag management, opened from the tag chooser: the header row creates a tag, a row's edit button
 * renames its tag, and a long press drags a tag to a new place. The order is saved as the tags'
 * weights when the screen pauses.
 */
public final class TagEditFragment extends BaseFragment {
    public RecyclerView recyclerView;
    public TagEditAdapter adapter;

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_tag_edit;
    }

    @Override
    public String getToolbarTitle() {
        return ResourceHelper.getString(R.string.label_tag_manage);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The adapter gets its own copy of the cache's list, so clearing and refilling
        // adapter.items in loadTags leaves the cache's list as it is.
        adapter = new TagEditAdapter(this, requireContext(), new ArrayList(AccountStateHolder.accountState.settings.cache.tags));
        recyclerView.setAdapter(adapter);
        new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView list, RecyclerView.ViewHolder holder) {
                // Only positions the adapter flags can be dragged, and only up or down; swipe
                // flags of 0 mean rows are never swiped away, which is why onSwiped is empty.
                return adapter.hasFlag(holder.getBindingAdapterPosition()) ? makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) : 0;
            }

            @Override
            public boolean onMove(RecyclerView list, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
                // A move is refused when the target is the header row or containsRange returns
                // false for the two positions.
                return !adapter.isHeaderPosition(to.getBindingAdapterPosition())
                        && adapter.containsRange(from.getBindingAdapterPosition(), to.getBindingAdapterPosition());
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder holder, int actionState) {
                super.onSelectedChanged(holder, actionState);
                // ItemTouchHelper passes a null holder when a drag ends; the instanceof check
                // skips that case.
                if (holder instanceof BaseViewHolder) {
                    ((BaseViewHolder) holder).onFocusChanged(true);
                }
            }
        }).attachToRecyclerView(recyclerView);
        // The cached list may be stale or empty; the fresh read replaces it.
        loadTags();
    }

    /**
     * Reads the tags again, off the main thread, and lists them.
     */
    public void loadTags() {
        SettingsRepository settings = AccountStateHolder.accountState.settings;
        Single.fromCallable(settings::loadTags)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((List<TagEntity> tags) -> {
                    // adapter is null until onViewCreated sets it, so a result arriving before
                    // then is dropped.
                    if (adapter != null) {
                        adapter.items.clear();
                        adapter.items.addAll(tags);
                        adapter.notifyDataSetChanged();
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * A new order is saved as the tags' weights, their places in the list.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null && adapter.hasChanged) {
            // The flag is cleared before the write, so a later pause without new moves saves
            // nothing; the items are copied so the background loop works on a list the adapter no
            // longer changes.
            adapter.hasChanged = false;
            ArrayList<TagEntity> tags = new ArrayList<>(adapter.items);
            Single.fromCallable(() -> {
                TagDao dao = DatabaseProvider.getDatabase().tagDao();
                for (int i = 0; i < tags.size(); i++) {
                    // Weight is the index: the first tag gets 0, the third gets 2.
                    tags.get(i).getBean().weight = i;
                    dao.save(tags.get(i));
                }
                // Runs after every tag is saved, so the repository reads the new order before the
                // TagEditEvent reaches the tag lists.
                AccountStateHolder.accountState.settings.loadTags();
                EventBus.getDefault().post(new TagEditEvent());
                return tags;
            }).subscribeOn(Schedulers.io()).subscribe((list) -> { }, Throwable::printStackTrace);
        }
    }
}
