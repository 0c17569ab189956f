/*
 * Receives the loaded account and, if the fragment still has a view, shows the password layout and
 * sets up the password fields; a failure only shows its message as a toast.
 */
package unnamed;

import android.view.View;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Shows the password form once the account is read, in setup or unlock mode.
 */
public final class AuthCallback implements SingleObserver<Object> {
    public final PwdSettingFragment fragment;
    public final View layoutAuth;

    public AuthCallback(PwdSettingFragment fragment, View layoutAuth) {
        this.fragment = fragment;
        this.layoutAuth = layoutAuth;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(Object account) {
        // The load can finish after the view is gone; nothing is touched then.
        if (fragment.getView() == null) {
            return;
        }
        layoutAuth.setVisibility(View.VISIBLE);
        fragment.setupPwdView();
    }

    @Override
    public void onError(Throwable e) {
        // A null message is shown as the text "null".
        ToastHelper.show(String.valueOf(e.getMessage()));
    }
}
