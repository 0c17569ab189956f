package unnamed;

import app.cloudsync.core.platform.box.model.BoxOAuthResponse;
import app.cloudsync.core.platform.box.model.BoxTokenResponse;
import app.cloudsync.core.platform.oauth.OAuthActivity;

import java.io.IOException;

/**
 * Platform type 2, Box: the browser code flow; the code gives a token, and the token the
 * signed-in user (users/me), handed back together as a BoxOAuthResponse.
 */
public final class Type2AuthFlow extends CodeAuthFlow {
    public Type2AuthFlow(PlatformConfig config, OAuthActivity activity) {
        super(config, activity);
    }

    @Override
    public BoxOAuthResponse exchange(String code) throws IOException {
        BoxApi api = BoxStorage.createApi();
        BoxTokenResponse token = api.token("authorization_code", code, null, config.key, config.secret).execute();
        token.systemTime = System.currentTimeMillis();
        BoxOAuthResponse response = new BoxOAuthResponse();
        response.token = token;
        response.account = api.currentUser("Bearer " + token.accessToken).execute();
        return response;
    }
}
