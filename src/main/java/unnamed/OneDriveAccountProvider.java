/*
 * Runs the OneDrive sign-in through MSAL's single-account client and reports the outcome to
 * CloudSyncController as an AccountResult. signIn builds the client on an io thread, then starts
 * the interactive sign-in on the main thread with this object as the callback. MSAL answers
 * through onSuccess, onError or onCancel, and each of these delivers one result.
 */
package unnamed;

import android.app.Activity;

import app.cloudsync.core.model.CloudSyncAccount;
import app.dalsatix.passstore.R;

import com.microsoft.identity.client.AuthenticationCallback;
import com.microsoft.identity.client.IAccount;
import com.microsoft.identity.client.IAuthenticationResult;
import com.microsoft.identity.client.ISingleAccountPublicClientApplication;
import com.microsoft.identity.client.PublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Signs in to OneDrive with the Microsoft sign-in (single account): an account signed in before
 * is signed out first, so the user picks one again. The result goes to the controller as an
 * AccountResult; leaving the sign-in gives an empty one.
 */
public final class OneDriveAccountProvider implements AuthenticationCallback {
    public final CloudSyncController controller;

    public OneDriveAccountProvider(CloudSyncController controller) {
        this.controller = controller;
    }

    public void signIn(Activity activity) {
        // The subscription is kept on the controller as pending.
        controller.pending = Single.fromCallable(() -> {
            // This blocking MSAL factory and signOut must not run on the main thread, hence
            // subscribeOn io.
            ISingleAccountPublicClientApplication app = PublicClientApplication.createSingleAccountPublicClientApplication(activity, R.raw.msal_config);
            if (app.getCurrentAccount().getCurrentAccount() != null) {
                app.signOut();
            }
            // The client moves on to the main thread, where signIn opens the sign-in screen.
            return app;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                app -> app.signIn(activity, null, OneDriveStorage.SCOPES, this),
                error -> controller.deliver(new AccountResult(null, error instanceof Exception ? (Exception) error : new Exception(error))));
    }

    @Override
    public void onSuccess(IAuthenticationResult result) {
        IAccount user = result.getAccount();
        CloudSyncAccount account = new CloudSyncAccount();
        account.type = ProviderType.ONEDRIVE.type;
        account.username = user.getUsername();
        // The display name comes from the token's "name" claim; claims without it give a name
        // equal to the username.
        Object name = user.getClaims() == null ? null : user.getClaims().get("name");
        account.name = name == null ? user.getUsername() : name.toString();
        account.email = user.getUsername();
        account.label = "PassStore";
        account.updateTime = System.currentTimeMillis();
        controller.deliver(new AccountResult(account, null));
    }

    @Override
    public void onError(MsalException exception) {
        controller.deliver(new AccountResult(null, exception));
    }

    @Override
    public void onCancel() {
        // Unlike onError, the result has neither an account nor an error set.
        controller.deliver(new AccountResult(null, null));
    }
}
