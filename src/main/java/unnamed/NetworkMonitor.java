package unnamed;

import app.dalsatix.passstore.module.setting.SettingKey;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import toolkit.module.preference.AnimateSwitchPreference;

/**
 * The end of a visibility change (SettingsUpdateTask) on the filling settings: the loading dialog
 * closes, and the setting and its switch take the new value.
 */
public final class NetworkMonitor implements SingleObserver<Object> {
    public final LoadingDialog monitor;
    public final boolean registered;
    public final FillingSettingsFragment listeners;

    public NetworkMonitor(LoadingDialog dialog, boolean checked, FillingSettingsFragment fragment) {
        this.monitor = dialog;
        this.registered = checked;
        this.listeners = fragment;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        this.monitor.dismiss();
        ErrorUtils.showError(e);
    }

    @Override
    public void onSuccess(Object o) {
        this.monitor.dismiss();
        // registered holds the checked value passed to the constructor.
        boolean checked = this.registered;
        PrefsManager.getInstance().putBoolean(SettingKey.VISIBILITY, checked);
        FillingSettingsFragment fragment = this.listeners;
        AnimateSwitchPreference preference = fragment.visibilityPref;
        preference.setChecked(checked);
        preference = fragment.visibilityPref;
        // This second call overrides the first with the state read back through SettingKey.
        preference.setChecked(SettingKey.isVisibilityEnabled());
    }
}
