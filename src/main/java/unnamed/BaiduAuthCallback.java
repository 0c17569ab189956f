/*
 * Receives the outcome of the Baidu OAuth request and completes the BaiduAuthFlow. On success, the
 * response is packed into an Intent under "response" and stored as the flow's resultIntent. On
 * error, the error is shown instead. In both cases release runs first, and the flow's finish
 * listener, if set, is invoked last.
 */
package unnamed;

import android.content.Intent;

import app.cloudsync.core.platform.baidu.model.BaiduNetDiskOAuthResponse;
import app.cloudsync.core.platform.oauth.OAuthActivity;

public final class BaiduAuthCallback extends ActivityObserver {
    public final BaiduAuthFlow authFlow;

    public BaiduAuthCallback(BaiduAuthFlow flow, OAuthActivity oAuthActivity) {
        super(oAuthActivity);
        this.authFlow = flow;
    }

    @Override
    public final void onError(Throwable th) {
        release();
        ErrorUtils.showError(th);
        ClickAction listener = this.authFlow.finishListener;
        if (listener != null) {
            listener.invoke();
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        BaiduNetDiskOAuthResponse baiduNetDiskOAuthResponse = (BaiduNetDiskOAuthResponse) obj;
        release();
        Intent intent = new Intent();
        intent.putExtra("response", baiduNetDiskOAuthResponse);
        AuthFlow flow = this.authFlow;
        flow.resultIntent = intent;
        ClickAction listener = flow.finishListener;
        if (listener != null) {
            listener.invoke();
        }
    }
}
