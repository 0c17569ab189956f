package unnamed;

import android.app.Activity;
import android.content.Intent;

import app.cloudsync.core.model.CloudSyncAccount;
import app.cloudsync.core.platform.baidu.model.BaiduNetDiskOAuthResponse;
import app.cloudsync.core.platform.box.model.BoxOAuthResponse;
import app.cloudsync.core.platform.dropbox.model.DropboxOAuthResponse;
import app.cloudsync.core.platform.oauth.OAuthActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Signs in to a cloud storage for its account panel: startAuthorization runs OAuthActivity for
 * the storage's platform (OneDrive: the Microsoft sign-in); when it answers, the account is read from the platform (off the main
 * thread) and handed to listener as an AccountResult. Leaving the sign-in gives an empty result.
 */
public final class CloudSyncController extends ListenerRegistry.EmptyResultListener {
    public static final int REQUEST_CODE = 7778;
    public final BaseActivity activity;
    public final ProviderType provider;
    public Function1<AccountResult, Unit> listener;
    /** The account being read after a sign-in, until it is delivered. */
    public Disposable pending;

    public CloudSyncController(BaseActivity activity, ProviderType provider) {
        this.activity = activity;
        this.provider = provider;
    }

    public ProviderType currentProvider() {
        return provider;
    }

    /** OAuthActivity's platform type for the storage. */
    public int platformType() {
        switch (provider) {
            case DROPBOX:
                return 1;
            case BAIDU:
                return 3;
            case BOX:
                return 2;
            default:
                throw new IllegalStateException(provider + " has no sign-in");
        }
    }

    /** reset asks the platform for a new sign-in rather than the one it remembers. */
    public void startAuthorization(boolean reset) {
        clearAuthorization();
        if (provider == ProviderType.ONEDRIVE) {
            new OneDriveAccountProvider(this).signIn(activity);
            return;
        }
        activity.plugins.removeListener(this);
        activity.plugins.addListener(this);
        Intent intent = new Intent(activity, OAuthActivity.class);
        intent.putExtra("type", platformType());
        intent.putExtra("reset", reset);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /** Forgets a sign-in whose account is still being read. */
    public void clearAuthorization() {
        if (pending != null) {
            pending.dispose();
            pending = null;
        }
    }

    @Override
    public void onActivityResult(toolkit.base.BaseActivity host, int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        activity.plugins.removeListener(this);
        if (resultCode != Activity.RESULT_OK || data == null) {
            deliver(new AccountResult(null, null));
            return;
        }
        pending = Single.fromCallable(() -> readAccount(data)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(account -> deliver(new AccountResult(account, null)),
                        error -> deliver(new AccountResult(null, error instanceof Exception ? (Exception) error : new Exception(error))));
    }

    public void deliver(AccountResult result) {
        pending = null;
        if (listener != null) {
            listener.invoke(result);
        }
    }

    /** The account the sign-in's answer belongs to, with its token. */
    public CloudSyncAccount readAccount(Intent data) throws Exception {
        switch (provider) {
            case DROPBOX:
                return DropboxStorage.readAccount((DropboxOAuthResponse) data.getParcelableExtra("response"));
            case BAIDU:
                return BaiduAuthFlow.readAccount((BaiduNetDiskOAuthResponse) data.getParcelableExtra("response"));
            case BOX:
                return BoxStorage.readAccount((BoxOAuthResponse) data.getParcelableExtra("response"));
            default:
                throw new IllegalStateException(provider + " has no sign-in");
        }
    }
}
