package unnamed;

import android.content.Intent;
import android.os.Parcelable;

import app.cloudsync.core.platform.oauth.OAuthActivity;

/**
 * Both outcomes release the request and then run state.finishListener if one is set; only
 * success stores a result.
 */
public final class OAuthResultCallback extends ActivityObserver {
    public final AuthFlow state;

    public OAuthResultCallback(AuthFlow state, OAuthActivity scope) {
        super(scope);
        this.state = state;
    }

    @Override
    public final void onError(Throwable e) {
        this.release();
        ErrorUtils.showError(e);
        ClickAction finish = this.state.finishListener;
        if (finish != null) {
            finish.invoke();
        }
    }

    @Override
    public final void onSuccess(Object res) {
        Parcelable response = (Parcelable) res;
        this.release();
        Intent data = new Intent();
        // The response goes under the "response" extra; an error leaves state.resultIntent unchanged.
        data.putExtra("response", response);
        this.state.resultIntent = data;
        ClickAction finish = this.state.finishListener;
        if (finish != null) {
            finish.invoke();
        }
    }
}
