package unnamed;

import android.content.Intent;

import app.cloudsync.core.platform.box.model.BoxOAuthResponse;
import app.cloudsync.core.platform.oauth.OAuthActivity;

/**
 * Both outcomes hide loading and then run state.onFinish if one is set; only success stores a
 * result.
 */
public final class OAuthResultCallback extends ActivityObserver {
    public final OAuthState state;

    public OAuthResultCallback(OAuthState state, OAuthActivity scope) {
        super(scope);
        this.state = state;
    }

    @Override
    public final void onError(Throwable e) {
        this.hideLoading();
        ErrorUtils.showError(e);
        Action finish = this.state.onFinish;
        if (finish != null) {
            finish.invoke();
        }
    }

    @Override
    public final void onSuccess(Object res) {
        BoxOAuthResponse response = (BoxOAuthResponse) res;
        this.hideLoading();
        Intent data = new Intent();
        // The response goes under the "response" extra; an error leaves state.result unchanged.
        data.putExtra("response", response);
        this.state.result = data;
        Action finish = this.state.onFinish;
        if (finish != null) {
            finish.invoke();
        }
    }
}
