package unnamed;

import android.content.Intent;

/**
 * A sign-in redirect that a screen other than OAuthActivity received, posted on the event bus
 * for the running OAuthController.
 */
public final class OAuthRedirectEvent {
    public final Intent intent;

    public OAuthRedirectEvent(Intent intent) {
        this.intent = intent;
    }
}
