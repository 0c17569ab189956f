package app.dalsatix.passstore.module.password;

import android.view.View;

import app.dalsatix.passstore.R;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import unnamed.BiometricHelper;
import unnamed.BiometricVault;
import unnamed.ChangePasswordFragment;
import unnamed.ResourceHelper;
import unnamed.ToastHelper;

/**
 * The result of a PasswordChangeTask, on the main thread. A right old password opens the step
 * that takes the new one; a changed master password closes the screen, after a fingerprint touch
 * where biometric unlock is on.
 */
public final class PasswordChangeCallback implements SingleObserver<Boolean> {
    public final ChangePasswordFragment fragment;
    public final boolean isMasterPasswordChange;

    public PasswordChangeCallback(ChangePasswordFragment fragment, boolean isMasterPasswordChange) {
        this.fragment = fragment;
        this.isMasterPasswordChange = isMasterPasswordChange;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(Boolean ok) {
        // The screen may be gone by the time the task ends.
        if (fragment.getView() == null) {
            return;
        }
        fragment.setInProgress(false);
        if (isMasterPasswordChange) {
            if (ok) {
                ToastHelper.show(R.string.tip_pwd_change_success);
                if (BiometricHelper.isEnabled()) {
                    // The fingerprint's copy is of the old key: a touch stores the new key in its
                    // place, and without one biometric unlock is off.
                    BiometricVault.save(null);
                    BiometricHelper.enable(fragment.requireActivity(), fragment::finish);
                } else {
                    fragment.finish();
                }
            } else {
                ToastHelper.show(R.string.tip_pwd_change_fail);
            }
            return;
        }
        if (ok) {
            fragment.oldPwdErrorHelper.setError(null);
            fragment.layoutConfirmPassword.setVisibility(View.GONE);
            fragment.layoutSettingPassword.setVisibility(View.VISIBLE);
            fragment.pwdField.requestFocus();
        } else {
            fragment.oldPwdErrorHelper.setError(ResourceHelper.getString(R.string.tip_pwd_incorrect));
        }
    }

    @Override
    public void onError(Throwable e) {
        if (fragment.getView() == null) {
            return;
        }
        fragment.setInProgress(false);
        ToastHelper.show(isMasterPasswordChange ? R.string.tip_pwd_change_fail : R.string.tip_load_error);
    }
}
