package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import app.dalsatix.passstore.R;
import app.dalsatix.passstore.model.database.table.TemplateEntity;

import org.greenrobot.eventbus.ThreadMode;

public final class TemplateListFragment extends RefreshFragment<TemplateEntity> {
    public TemplateListAdapter adapter;
    public boolean needsReload = true;

    @Override
    public final void onItemClick(View view, int i) {
        TemplateDetailFragment fragment = new TemplateDetailFragment();
        Bundle bundle = new Bundle();
        ItemListAdapter adapter1 = adapter;
        bundle.putString("template_id", ((TemplateEntity) adapter1.getItem(i)).getDisplayName());
        fragment.setArguments(bundle);
        FragmentManager fragmentManager = getParentFragmentManager();

        // Custom animations apply only to operations added after them, so they must be set before
        // replace.
        BackStackRecord transaction = new BackStackRecord(fragmentManager);
        transaction.mEnterAnim = R.anim.slide_alpha_in_right;
        transaction.mExitAnim = R.anim.slide_alpha_out_left;
        transaction.mPopEnterAnim = R.anim.slide_alpha_in_left;
        transaction.mPopExitAnim = R.anim.slide_alpha_out_right;
        transaction.replace(R.id.layout_container, fragment, null);
        // The back stack lets Back return to this list. If adding is forbidden, an error is
        // reported and nothing is committed.
        if (transaction.mAllowAddToBackStack) {
            transaction.mAddToBackStack = true;
            transaction.mName = null;
            transaction.oO0OOo(true, true);
            return;
        }
        CoroutineErrors.report("This FragmentTransaction is not allowed to be added to the back stack.");
    }

    @Override
    public final void onReload() {
        loadTemplates();
    }

    @Override
    public final boolean shouldIntercept() {
        return false;
    }

    @Override
    public final String getTitle() {
        return ResourceHelper.getString(R.string.label_category);
    }

    /**
     * The query runs on the background scheduler, and results are delivered through the
     * dispatcher's scheduler.
     */
    public final void loadTemplates() {
        AccountState accountState = AccountStateHolder.instance.accountState;
        SwitchCallable callable = new SwitchCallable(7, accountState);
        TaskHandle task = new DeferredTask(1, callable).subscribeOn(AppExecutors.background.scheduler);
        TaskScheduler scheduler = AppExecutors.dispatcher();
        new TaskHandle(task, scheduler, 0).subscribe(new FillResultCallback(this, 10));
    }

    /**
     * Always marks the data stale. It reloads now only after the first load while resumed;
     * otherwise onResume reloads later.
     */
    public final void refresh() {
        needsReload = true;
        if (loaded && getLifecycle().getCurrentState() == LifecycleState.RESUMED) {
            loadTemplates();
        }
    }

    /**
     * Runs on the main thread because refresh reads the lifecycle state.
     */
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
        // Catches changes that arrived while not resumed, but only once the first load has
        // happened.
        if (loaded && needsReload) {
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

        adapter = new TemplateListAdapter(4, requireContext(), null);
        super.setAdapter(adapter, true);

        if (refreshLayout != null) {
            refreshLayout.setLoadEnable(false);
        }

        // Resets loaded so a recreated view loads its data again.
        viewCreated = true;
        loaded = false;

        // Loads at once only if already resumed. loaded is set first so loadData runs once.
        if (getLifecycle().getCurrentState() == LifecycleState.RESUMED && !loaded && viewCreated) {
            loaded = true;
            loadData();
        }
    }
}
