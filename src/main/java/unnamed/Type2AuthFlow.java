package unnamed;

import app.cloudsync.core.platform.oauth.OAuthActivity;

/**
 * Platform type 2's sign-in: the browser code flow as its configuration gives it.
 */
public final class Type2AuthFlow extends CodeAuthFlow {
    public Type2AuthFlow(PlatformConfig config, OAuthActivity activity) {
        super(config, activity);
    }
}
