/*
 * Drives the premium purchase screen for its activity. The constructor gets the activity-scoped
 * view model, prepares a loading dialog and starts an initial load in the activity's lifecycle
 * scope. onRefresh starts a premium load in the view model's scope unless a load dialog is up or
 * access is already allowed.
 */
package unnamed;

import app.dalsatix.passstore.module.purchase.PremiumComposeActivity;

import java.lang.ref.WeakReference;

public final class PremiumComposePresenter implements Presenter {
    public final PremiumComposeActivity activity;
    public final PremiumComposeViewModel viewModel;
    public final LoadingDialog loadingDialog;
    public PremiumComposePresenter(PremiumComposeActivity activity) {
        this.activity = activity;
        // ViewModelProvider scoped to the activity returns the same view model across
        // configuration changes of that activity.
        this.viewModel = (PremiumComposeViewModel) new ViewModelProvider(activity).get(PremiumComposeViewModel.class);

        this.loadingDialog = new LoadingDialog(activity);
        this.loadingDialog.setCancelable(true);

        // The load block runs in the lifecycle scope, so it is cancelled when the activity is
        // destroyed.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, null, new ComposeLoadBlock(this, null, 7), 3);
    }


    @Override
    public final void onResume() {

    }

    @Override
    public final void onRefresh() {
        // While the loading dialog is visible, further refreshes are ignored, so duplicate loads
        // are not stacked.
        if (this.loadingDialog.isShowing()) {
            return;
        }
        PremiumState st = (PremiumState) this.viewModel.state.getValue();
        // No load is needed once the current state's gate already allows access.
        if (st.gate.isAllowed()) {
            return;
        }
        PremiumComposeViewModel vm = this.viewModel;
        PremiumComposeActivity act = this.activity;
        // The view model receives the activity only through a weak reference, so the longer-lived
        // view model does not keep a destroyed activity alive.
        vm.activityRef = new WeakReference<>(act);
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(vm), null, null, new LoadPremiumAction(vm, null, 24), 3);
    }
}
