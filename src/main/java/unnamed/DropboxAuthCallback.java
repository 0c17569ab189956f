/*
 * Observes the Dropbox OAuth request for an OAuth activity. On success it wraps the response in an
 * intent stored on the flow; on error it shows the error. In both cases it calls release first and
 * then runs the flow's finish listener if one is set.
 */
package unnamed;

import android.content.Intent;

import app.cloudsync.core.platform.dropbox.model.DropboxOAuthResponse;
import app.cloudsync.core.platform.oauth.OAuthActivity;

public final class DropboxAuthCallback extends ActivityObserver {
    public final DropboxAuthFlow state;

    @Override
    public final void onError(Throwable error) {
        release();
        ErrorUtils.showError(error);
        ClickAction action = this.state.finishListener;
        if (action != null) {
            action.invoke();
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        DropboxOAuthResponse dropboxOAuthResponse = (DropboxOAuthResponse) obj;
        release();
        Intent intent = new Intent();
        intent.putExtra("response", dropboxOAuthResponse);
        AuthFlow dropboxAuthFlow = this.state;
        // The result intent is stored before the listener runs, so the listener can read it; the
        // error path leaves it untouched.
        dropboxAuthFlow.resultIntent = intent;
        ClickAction action = dropboxAuthFlow.finishListener;
        if (action != null) {
            action.invoke();
        }
    }

    public DropboxAuthCallback(DropboxAuthFlow dropboxAuthFlow, OAuthActivity oAuthActivity) {
        super(oAuthActivity);
        this.state = dropboxAuthFlow;
    }
}
