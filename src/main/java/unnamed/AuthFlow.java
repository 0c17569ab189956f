package unnamed;

import android.content.Intent;
import android.os.Bundle;

import app.cloudsync.core.platform.oauth.OAuthActivity;

/**
 * One platform's sign-in, run by OAuthActivity: startAuthorization sends the user to the
 * platform (its app or a browser); the answer comes back through onNewIntent (a redirect) or
 * onActivityResult; the flow then puts what it got into resultIntent, or leaves it null when the
 * sign-in failed, and runs finishListener. Some callers know it as OAuthFlow or OAuthState.
 */
public abstract class AuthFlow {
    public final PlatformConfig config;
    public final OAuthActivity activity;
    /** Run once the flow is done, with or without a result. */
    public ClickAction finishListener;
    /** What the sign-in gave; null until it succeeded. */
    public Intent resultIntent;

    public AuthFlow(PlatformConfig config, OAuthActivity activity) {
        this.config = config;
        this.activity = activity;
    }

    /** A null bundle is a fresh start; otherwise the state saveState kept comes back. */
    public abstract void restoreState(Bundle bundle);

    public abstract void saveState(Bundle bundle);

    /** The platform's answer arrived as an intent (a redirect to the app). */
    public abstract void handleRedirect(Intent intent);

    /** Sends the user to the platform; false when nothing could be opened. */
    public abstract boolean startAuthorization(boolean reset);

    public final void onCreate(Bundle savedInstanceState) {
        restoreState(savedInstanceState);
    }

    public final void onSaveInstanceState(Bundle outState) {
        saveState(outState);
    }

    public final void onNewIntent(Intent intent) {
        handleRedirect(intent);
    }

    /** Only a flow that starts another screen for its result takes one; the others end here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (finishListener != null) {
            finishListener.invoke();
        }
    }
}
