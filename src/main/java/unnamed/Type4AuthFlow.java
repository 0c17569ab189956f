package unnamed;

import app.cloudsync.core.platform.oauth.OAuthActivity;

/**
 * Platform type 4's sign-in: the browser code flow as its configuration gives it.
 */
public final class Type4AuthFlow extends CodeAuthFlow {
    public Type4AuthFlow(PlatformConfig config, OAuthActivity activity) {
        super(config, activity);
    }
}
