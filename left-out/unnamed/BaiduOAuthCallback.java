/*
 * Receives the outcome of a Baidu NetDisk OAuth request and passes it to the owning
 * BaiduOAuthHandler. On success, the response is put in a new Intent under "response" and stored
 * as the host's result. On error, the error is shown and the host's result is left as it was. Both
 * paths hide progress first and then run the host's onComplete if one is set.
 */
package unnamed;

import android.content.Intent;

import app.cloudsync.core.platform.baidu.model.BaiduNetDiskOAuthResponse;
import app.cloudsync.core.platform.oauth.OAuthActivity;

public final class BaiduOAuthCallback extends WorkRequestBuilderBase {
    public final BaiduOAuthHandler host;

    public BaiduOAuthCallback(BaiduOAuthHandler host, OAuthActivity request) {
        super(request);
        this.host = host;
    }

    @Override
    public void onSuccess(Object p0) {
        BaiduNetDiskOAuthResponse response = (BaiduNetDiskOAuthResponse) p0;
        hideProgress();
        Intent result = new Intent();
        result.putExtra("response", response);
        host.result = result;
        Action onComplete = host.onComplete;
        if (onComplete != null) {
            onComplete.invoke();
        }
    }

    @Override
    public void onError(final Throwable e) {
        hideProgress();
        ErrorUtils.showError(e);
        Action onComplete = host.onComplete;
        if (onComplete != null) {
            onComplete.invoke();
        }
    }
}
