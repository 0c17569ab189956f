package unnamed;

import android.content.Intent;
import android.view.View;

import app.dalsatix.passstore.R;
import app.dalsatix.passstore.module.setting.SettingKey;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * The password screen's buttons. Kind 0 (restore) restores a vault from cloud storage or from a
 * local backup; kind 1 sets the master password in setup mode, or unlocks with it.
 */
public final class PwdClickListener implements View.OnClickListener {
    public final PwdSettingFragment fragment;
    public final int kind;

    public PwdClickListener(PwdSettingFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            CharSequence[] sources = {ResourceHelper.getText(R.string.label_restore_cloud), ResourceHelper.getText(R.string.label_restore_local)};
            new MaterialAlertDialogBuilder(fragment.requireContext())
                    .setTitle(R.string.label_restore)
                    .setItems(sources, (dialog, which) -> {
                        if (which == 0) {
                            restoreFromCloud();
                        } else {
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*");
                            fragment.startActivityForResult(intent, 1);
                        }
                    })
                    .show();
            return;
        }
        String password = fragment.pwdInput.getText() == null ? null : fragment.pwdInput.getText().toString();
        if (fragment.isSettingUp) {
            String confirm = fragment.pwdConfirmInput.getText() == null ? null : fragment.pwdConfirmInput.getText().toString();
            // The error goes on the confirm field and the password field is cleared, so only one
            // message shows; the length is checked once both match.
            if (!Intrinsics.areEqual(password, confirm)) {
                fragment.pwdHelper.setError(null);
                fragment.confirmHelper.setError(ResourceHelper.getString(R.string.tip_pwd_inconsistent));
                return;
            }
            if (KeyVerifier.isLengthInvalid(password)) {
                fragment.pwdHelper.setError(ResourceHelper.getString(R.string.tip_pwd_length_invalid));
                fragment.confirmHelper.setError(null);
                return;
            }
            fragment.pwdHelper.setError(null);
            fragment.confirmHelper.setError(null);
            fragment.setBusy(true);
            Single.fromCallable(() -> {
                AccountStateHolder.setupMasterPassword(fragment.requireContext().getApplicationContext(), password);
                return Boolean.TRUE;
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(done -> onVerified(), this::onError);
            return;
        }
        if (fragment.isInLockPeriod()) {
            return;
        }
        fragment.setBusy(true);
        Single.fromCallable(() -> {
            byte[] key = AccountStateHolder.deriveKey(password == null ? "" : password);
            return key == null ? new byte[0] : key;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(key -> {
            fragment.setBusy(false);
            if (fragment.verifyAndSaveKey(key)) {
                onVerified();
            } else {
                PwdSettingFragment.handleWrongPwd(fragment);
            }
        }, this::onError);
    }

    /**
     * Sets up the storage, then syncs down from it: the vault there replaces the empty one, and
     * the screen asks for that vault's master password (PwdSettingFragment.onCloudSyncTaskUpdate).
     */
    public void restoreFromCloud() {
        List<ProviderType> storages = new ArrayList<>(SyncPlatforms.INSTANCE.options);
        // A local folder is picked only in the sync settings.
        storages.remove(ProviderType.LOCAL);
        new ProviderDialog(fragment.requireContext(), storages, () -> {
            if (CloudSyncManager.syncState == 1) {
                ToastHelper.show(R.string.sync_label_sync_syncing);
                return;
            }
            fragment.registerEvents();
            fragment.setBusy(true);
            CloudSyncManager.startSync(new SyncRequest(AccountStateHolder.lockState, 1, SyncRequest.DOWNLOAD));
        }, null).show();
    }

    /**
     * The master password was set or entered: the count of wrong tries starts again, the time is
     * kept for the re-check interval, and the screen hands on.
     */
    public void onVerified() {
        fragment.setBusy(false);
        PrefsManager.getInstance().putInt(0, SettingKey.KEY_WRONG_PWD_COUNT);
        PrefsManager.getInstance().prefs.edit().putLong(SettingKey.KEY_LAST_PWD_TIME, System.currentTimeMillis()).apply();
        fragment.handleIntent();
    }

    public void onError(Throwable error) {
        fragment.setBusy(false);
        ToastHelper.show(R.string.tip_load_error);
    }
}
