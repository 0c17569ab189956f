/*
 * Shows a refreshable list of templates and opens a detail screen for the one clicked. Templates
 * load on the io scheduler and arrive on the main thread. Event-bus changes to keys or templates
 * mark the list stale. The list reloads at once only when it has already loaded and is resumed;
 * otherwise onResume reloads it later. needsReload and the base class's hasLoaded together decide
 * when loadTemplates runs.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import app.dalsatix.passstore.R;
import app.dalsatix.passstore.model.database.table.TemplateEntity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class TemplateListFragment extends RefreshFragment<TemplateEntity> {
    public TemplateListAdapter adapter;
    /**
     * Starts true and is cleared only by a successful load that still has a view, so failed or
     * dropped loads are retried on the next resume.
     */
    public boolean needsReload = true;

    @Override
    public final void onItemClick(View view, int i) {
        TemplateDetailFragment fragment = new TemplateDetailFragment();
        Bundle bundle = new Bundle();
        // The adapter, set up in onViewCreated, supplies the clicked item. Its display name goes
        // to the detail screen as template_id.
        TemplateListAdapter adapter1 = adapter;
        bundle.putString("template_id", ((TemplateEntity) adapter1.getItem(i)).getDisplayName());
        fragment.setArguments(bundle);
        FragmentManager fragmentManager = getParentFragmentManager();

        // Custom animations apply only to operations added after them, so they must be set before
        // replace. The back stack lets Back return to this list.
        fragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_alpha_in_right, R.anim.slide_alpha_out_left, R.anim.slide_alpha_in_left, R.anim.slide_alpha_out_right)
                .replace(R.id.layout_container, fragment, null)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    @Override
    public final void onReload() {
        loadTemplates();
    }

    @Override
    public final boolean shouldIntercept() {
        return false;
    }

    /**
     * The list follows key and template events from the event bus.
     */
    @Override
    public final boolean needsRegistration() {
        return true;
    }

    @Override
    public final String getToolbarTitle() {
        return ResourceHelper.getString(R.string.label_category);
    }

    public final void loadTemplates() {
        AccountState accountState = AccountStateHolder.accountState;
        // fromCallable runs the settings query on an io thread. observeOn moves both the result
        // and any error to the main thread, where they touch the view.
        Single<List<TemplateEntity>> task = Single.fromCallable(accountState.settings::loadTemplates).subscribeOn(Schedulers.io());
        task.observeOn(AndroidSchedulers.mainThread()).subscribe(this::onTemplatesLoaded, this::onTemplatesFailed);
    }

    /**
     * Example: an event while paused sets needsReload but loads nothing; the later onResume sees
     * hasLoaded and needsReload both true and loads. Before the first load, hasLoaded is false and
     * nothing runs here.
     */
    public final void refresh() {
        needsReload = true;
        if (hasLoaded && getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            loadTemplates();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onKeyDataChange(KeyDataEvent event) {
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onKeyEntityChange(KeyEntityEvent event) {
        refresh();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (hasLoaded && needsReload) {
            loadTemplates();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onTemplateEntityChange(TemplateEntityEvent event) {
        refresh();
    }

    @Override
    public final void loadData() {
        loadTemplates();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The fragment is the click listener, so onItemClick receives the tapped position.
        adapter = new TemplateListAdapter(4, requireContext(), null);
        adapter.itemClickListener = this;
        super.setAdapter(adapter, true);

        if (refreshLayout != null) {
            refreshLayout.setLoadEnable(false);
        }

        // Resets hasLoaded so a recreated view loads its data again.
        dataReady = true;
        hasLoaded = false;

        // Loads at once only if already resumed. hasLoaded is set first so loadData runs once.
        if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED && !hasLoaded && dataReady) {
            hasLoaded = true;
            loadData();
        }
    }

    /**
     * Shows the loaded templates; the load is no longer stale.
     */
    public final void onTemplatesLoaded(List<TemplateEntity> templates) {
        // The result can arrive after the view is gone. Returning early keeps needsReload true, so
        // the next resume reloads.
        if (getView() == null) {
            return;
        }
        needsReload = false;
        adapter.setItems(templates);
        // Success reaches the same onError hook as failure, with null in place of a throwable.
        onError(null);
    }

    public final void onTemplatesFailed(Throwable error) {
        if (getView() == null) {
            return;
        }
        onError(error);
    }
}
