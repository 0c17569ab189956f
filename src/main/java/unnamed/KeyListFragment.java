/*
 * Shows keys in a refreshable list with a side letter index, a sort chip and a selection mode for
 * deleting, archiving or unarchiving. loadKeys is the one path to data: it takes a copy of the
 * shared filterState and builds a query, reusing cached keys in archive mode when it may. It maps
 * the result with FilterMapper on an io thread and passes it to LoadCallback on the main thread.
 * Event-bus handlers mark the data stale and reload at once only when the fragment has already
 * loaded and is resumed. Otherwise onResume catches up later. KeyListPresenter holds the action
 * mode and selection state that the menu and the confirmation dialog read.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.view.ActionMode;
import androidx.lifecycle.Lifecycle;

import app.dalsatix.passstore.R;
import app.dalsatix.passstore.model.database.table.KeyEntity;
import app.dalsatix.passstore.model.database.table.TagEntity;
import app.dalsatix.passstore.module.util.FragmentActivity;

import com.google.android.material.chip.Chip;
import com.google.android.material.shape.ShapeAppearanceModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import toolkit.ui.theme.ThemeManager;

/**
 * 列表模式
 */
public class KeyListFragment extends RefreshFragment<Object> implements ListActionListener {

    /**
     * Set in onViewCreated and updated by updateSortChip with the current sort label and icon.
     */
    public Chip sortChip;
    public View sortLayout;
    public SortOrderDialog keyRepository;
    /**
     * Last tag received from TagFilterEvent; it is compared with equals, so repeating the same tag
     * does not reload.
     */
    public TagEntity currentTag;
    /**
     * Read from the "template_id" argument and copied into filterState.
     */
    public String templateId;
    public KeyListAdapter adapter;
    /**
     * Holds the host view, the recycler and the letter index set up in onViewCreated; its
     * anchorView also schedules the post-error action.
     */
    public final LetterIndex letterIndex = new LetterIndex(this);
    /**
     * The same object is given to the adapter; loadKeys queries with a copy taken when the load
     * starts.
     */
    public final FilterOptions filterState = new FilterOptions(0);
    /**
     * Starts true, is cleared when a load starts and is set again by the event handlers, so
     * onResume can reload after events that came in while the fragment was not resumed.
     */
    public boolean dataStale = true;
    /**
     * Null until onViewCreated, which is why loadKeys and onSelectionModeChanged check it before
     * use.
     */
    public KeyListPresenter presenter;

    @Override
    public final boolean isAutoLoadEnabled() {
        // The base class does not load by itself; onViewCreated starts the first load.
        return false;
    }

    /**
     * The list follows key, tag and style events from the event bus.
     */
    @Override
    public final boolean needsRegistration() {
        return true;
    }

    @Override
    public final boolean isRefreshEnabled() {
        return true;
    }

    @Override
    public final boolean isEmptyList() {
        return adapter.hasNoItems();
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_key_list;
    }

    @Override
    public final int getContentLayoutResId() {
        return R.layout.fragment_letter_index;
    }

    @Override
    public final int getMenuResId() {
        return R.menu.key_list_menu;
    }

    /**
     * After the base handling, runs DeferredAction(9, this) half a second later on the index's
     * anchor view; this is skipped if no anchor exists yet.
     */
    @Override
    public final void onError(Throwable throwable) {
        super.onError(throwable);
        if (letterIndex.anchorView != null) {
            letterIndex.anchorView.postDelayed(new DeferredAction(9, this), 500L);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        sortLayout = rootView.findViewById(R.id.layout_sort);
        sortChip = rootView.findViewById(R.id.btn_sort);
        // The chip icon and text are tinted with the theme's primary color.
        int color = ThemeManager.ThemeHolder.getState().primaryColor;
        ColorStateList tint = ColorStateList.valueOf(color);
        sortChip.setChipIconTint(tint);
        sortChip.setTextColor(tint);
        Chip chip = sortChip;
        // Same corner size on all four corners of the sort chip
        chip.setShapeAppearanceModel(ShapeAppearanceModel.builder().setAllCornerSizes(ShapeAppearanceModel.PILL).build());
        sortChip.setOnClickListener(new ViewClickAction(2, this));
        // The adapter receives the same filterState object that loadKeys copies.
        KeyListAdapter listAdapter = new KeyListAdapter(requireContext(), filterState);
        adapter = listAdapter;
        setAdapter(listAdapter, false);
        adapter.itemClickListener = this;
        ICallback callback = letterIndex;
        // The letter index gets the fragment's view before init, attachRecycler and createIndex
        // run on it.
        letterIndex.hostView = view;
        callback.init();
        letterIndex.attachRecycler();
        callback.createIndex();
        // Caps each letter at 15 dp converted to pixels; the index starts hidden.
        letterIndex.indexView.setMaxLetterHeight(KeyboardUtils.dpToPx(15.0F));
        letterIndex.indexView.setVisibility(View.GONE);
        // Uses the recycler held by the letter index, so the base class and the presenter work on
        // the same list.
        recyclerView = letterIndex.recyclerView;
        presenter = new KeyListPresenter(getLifecycle(), requireBaseActivity(), recyclerView, adapter, this);
        // Only refresh stays enabled on the refresh layout; loading is switched off.
        if (refreshLayout != null) {
            refreshLayout.setLoadEnable(false);
        }
        // Resets the load flags, then loads at once only if the fragment is already resumed;
        // otherwise hasLoaded stays false.
        dataReady = true;
        hasLoaded = false;
        if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            if (!hasLoaded) {
                if (dataReady) {
                    hasLoaded = true;
                    onRequestLoad();
                }
            }
        }
    }

    @Override
    public final void onRequestLoad() {
        // Non-silent path: the chip is updated and archive mode may use cached keys.
        refreshView();
    }

    @Override
    public final void onReload() {
        // Passes silent as true, which in archive mode skips the cache and reads keys fresh.
        loadKeys(true);
    }

    /**
     * silent true forces a fresh read in archive mode; otherwise the flag is handed to
     * settings.query unchanged.
     */
    public final void loadKeys(boolean silent) {
        // With no account state, shows state 3 and queries nothing; dataStale is left unchanged.
        if (AccountStateHolder.isUnset()) {
            showState(3);
        } else {
            dataStale = false;
            KeyListPresenter registry = presenter;
            if (registry != null) {
                // An open selection action mode is closed before the list is replaced.
                ActionMode mode = registry.mode;
                if (mode != null) {
                    mode.finish();
                }
            }
            FilterOptions filter = filterState;
            // A tag-only filter whose search text is null or "" shows state 1 with an empty list.
            // It also goes through onError(null), which schedules the deferred action.
            if (filter.tagOnly) {
                if (TextUtils.isEmpty(filter.searchText)) {
                    adapter.setItems(null);
                    showState(1);
                    onError(null);
                    return;
                }
            }
            // Queries use this copy, taken when the load starts.
            FilterOptions snapshot = FilterOptions.copy(filterState);
            Single<List<KeyEntity>> query;
            if (isArchiveMode()) {
                // In archive mode a silent call always reads fresh, while a non-silent one reuses
                // the cache only when it is loaded and holds at least one key.
                SettingsRepository settings = AccountStateHolder.accountState.settings;
                if (silent) {
                    settings.getClass();
                } else {
                    // Reuse the cached keys unless a reload was asked for
                    if (settings.cache.loaded && !settings.cache.items.isEmpty()) {
                        // Copies the cached values into a new list and returns early, with the
                        // same mapping and callback as a normal query.
                        ArrayList<KeyEntity> snapshot2 = new ArrayList<>(settings.cache.items.values());
                        query = Single.just(snapshot2);
                        Single<List<Object>> mapped = query.map(new FilterMapper(snapshot))
                                .subscribeOn(Schedulers.io());
                        mapped.observeOn(AndroidSchedulers.mainThread()).subscribe(new LoadCallback(this));
                        return;
                    }
                }
                // Reached on silent loads or when the cache is not loaded or is empty; the
                // callable runs on the io thread because of subscribeOn.
                query = Single.fromCallable(() -> settings.loadKeys(true));
            } else {
                query = AccountStateHolder.accountState.settings.query(silent, snapshot);
            }
            // FilterMapper maps the raw keys with the snapshot off the main thread, and
            // LoadCallback receives the mapped list on the main thread.
            Single<List<Object>> mapped = query.map(new FilterMapper(snapshot))
                    .subscribeOn(Schedulers.io());
            mapped.observeOn(AndroidSchedulers.mainThread()).subscribe(new LoadCallback(this));
        }
    }

    public void refreshView() {
        updateSortChip();
        loadKeys(false);
    }

    /**
     * The label comes from SortOrder.getSortLabel. Sort mode 0 always gets the alphabetical icon;
     * any other mode shows an up or down arrow from ascending, e.g. mode 2 with ascending false
     * shows the downward arrow.
     */
    public final void updateSortChip() {
        TextView textView = sortChip == null ? null : sortChip;
        FilterOptions filter = filterState;
        int sortMode = filter.sortMode;
        textView.setText(SortOrder.getSortLabel(sortMode));
        Chip chip;
        if (sortChip != null) {
            chip = sortChip;
        } else {
            chip = null;
        }
        sortMode = filter.sortMode;
        boolean direction = filter.ascending;
        chip.setChipIconResource(sortMode == 0 ? R.drawable.twotone_sort_by_alpha_24 : (direction ? R.drawable.twotone_arrow_upward_24 : R.drawable.twotone_arrow_downward_24));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onKeyDataChange(KeyDataEvent event) {
        // Both key events go through reloadIfVisible.
        reloadIfVisible();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onKeyEntityChange(KeyEntityEvent event) {
        reloadIfVisible();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onTagFilterChange(TagFilterEvent event) {
        // A null tag resets the filter to id 0 with a null name; a tag equal to the current one
        // changes nothing.
        TagEntity prevTag = currentTag;
        TagEntity newTag = event.tag;
        if (!Intrinsics.areEqual(prevTag, newTag)) {
            currentTag = newTag;
            long id = newTag != null ? newTag.id : 0L;

            filterState.tagId = id;

            filterState.tagName = (newTag != null) ? newTag.getTagName() : null;

            reloadIfVisible();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onKeyStyleUpdate(KeyStyleEvent event) {
        // Only redraws the rows; the data is not reloaded.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped until the first load has happened, even when the data is stale.
        if (hasLoaded && dataStale) {
            loadKeys(true);
        }
    }

    @Override
    public final void onArgumentsReady(Bundle bundle) {
        // getString yields null when the argument is absent, so the filter's templateId is then
        // null.
        templateId = bundle.getString("template_id");
        filterState.templateId = templateId;
    }

    @Override
    public final void onItemClick(View view, int position) {
        // Only KeyEntity items open the preview; any other item does nothing.
        Object item = adapter.getItem(position);
        if (item instanceof KeyEntity) {
            KeyPreviewDialogs dialogs = KeyPreviewDialogs.instance;
            Context ctx = requireContext();
            KeyEntity entity = (KeyEntity) item;
            dialogs.getClass();
            KeyPreviewDialogs.showKeyPreview(ctx, entity, false);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Create opens KeyCreateDialog and search starts FragmentActivity for DataRecordFactory;
        // in every case the base handler's result is returned.
        if (item.getItemId() == R.id.item_create) {
            (new KeyCreateDialog(requireContext())).show();
        } else if (item.getItemId() == R.id.item_search) {
            requireContext().startActivity(FragmentActivity.createIntent(getContext(), DataRecordFactory.class));
        }
        return super.onOptionsItemSelected(item);
    }

    public final void reloadIfVisible() {
        // Always marks the data stale; it loads now only after a first load and while resumed,
        // otherwise onResume handles it later.
        dataStale = true;
        if (hasLoaded) {
            if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                loadKeys(true);
            }
        }
    }

    @Override
    public final void onSelectionActionItem(MenuItem item) {
        // Only the delete and archive items open a confirmation. Delete takes precedence for the
        // message and icon. Otherwise archive mode turns the archive item into unarchive, e.g.
        // with 3 selected in archive mode the unarchive plural for 3 is shown.
        if (item.getItemId() != R.id.item_delete && item.getItemId() != R.id.item_archive) {
            return;
        }
        boolean delete;
        boolean archived;
        if (item.getItemId() == R.id.item_delete) {
            delete = true;
        } else {
            delete = false;
        }
        if (isArchiveMode()) {
            archived = true;
        } else {
            archived = false;
        }
        // Needs presenter to be set; the selected count is used both as the plural quantity and as
        // its format argument.
        int count = presenter.state.items.size();
        int confirmMsg;
        if (delete) {
            confirmMsg = R.plurals.label_key_delete_confirm;
        } else if (archived) {
            confirmMsg = R.plurals.label_key_unarchive_confirm;
        } else {
            confirmMsg = R.plurals.label_key_archive_confirm;
        }
        int iconRes;
        if (delete) {
            iconRes = R.drawable.twotone_delete_24;
        } else if (archived) {
            iconRes = R.drawable.twotone_unarchive_24;
        } else {
            iconRes = R.drawable.twotone_archive_24;
        }
        AppDialogBuilder builder = AppDialogBuilder.create(getContext());
        String msg = ResourceHelper.getQuantityString(confirmMsg, count, count);
        builder.setMessage(msg);
        builder.setIconResId(iconRes);
        ((AlertBuilderWrapper) builder.alertBuilder).params.cancelable = true;
        ((AlertBuilderWrapper) builder.alertBuilder).params.tint = ThemeManager.ThemeHolder.getState().accentColor;
        // Cancel is the button that only closes the dialog; OK runs the action.
        builder.setNegativeButton(R.string.word_cancel);
        // The OK listener receives the count and both flags chosen above.
        builder.setPositiveButton(R.string.word_ok, new DeleteKeysClickListener(this, count, delete, archived));
        builder.show();
    }

    public boolean isArchiveMode() {
        // Returns false here; when overridden to return true it switches cache reuse, dialog text
        // and the archive menu item.
        return false;
    }

    @Override
    public final void onSelectionModeChanged(boolean active) {
        // Refresh is disabled while selecting, and the action mode title shows the selected count,
        // e.g. "4".
        boolean flag = !active;
        if (refreshLayout != null) {
            refreshLayout.setRefreshEnable(flag);
        }
        if (active) {
            KeyListPresenter current = presenter;
            if (current != null) {
                ActionMode mode = current.mode;
                if (mode != null) {
                    mode.setTitle(String.valueOf(current.state.items.size()));
                }
            }
        }
    }

    @Override
    public final void onCreateSelectionMenu(ActionMode mode, Menu menu) {
        mode.getMenuInflater().inflate(R.menu.key_selection_menu, menu);
        // In archive mode the archive item gets the unarchive icon and title, and
        // onSelectionActionItem then treats it as unarchive.
        if (isArchiveMode()) {
            MenuItem item = menu.findItem(R.id.item_archive);
            item.setIcon(R.drawable.twotone_unarchive_24);
            item.setTitle(R.string.label_unarchive);
        }
    }

    /**
     * Selection state read through presenter.state; the size of items is the selected count.
     */
    public static final class KeyListState {
        public ArrayList items;
        public KeyListCallback callback;
    }
}
