package unnamed;

import app.cloudsync.core.platform.oauth.OAuthActivity;

/**
 * Platform type 3's sign-in: the browser code flow as its configuration gives it.
 */
public final class Type3AuthFlow extends CodeAuthFlow {
    public Type3AuthFlow(PlatformConfig config, OAuthActivity activity) {
        super(config, activity);
    }
}
