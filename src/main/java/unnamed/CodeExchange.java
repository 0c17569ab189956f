package unnamed;

import app.cloudsync.core.platform.dropbox.model.DropboxOAuthResponse;
import app.cloudsync.core.platform.dropbox.model.DropboxTokenResponse;

import java.util.concurrent.Callable;

/**
 * Exchanges a Dropbox sign-in code, with the flow's PKCE verifier, for a token. The answer keeps
 * the time it was received (systemTime), from which the token's age is measured.
 */
public final class CodeExchange implements Callable<DropboxOAuthResponse> {
    public final String code;
    public final DropboxAuthFlow flow;

    public CodeExchange(String code, DropboxAuthFlow flow) {
        this.code = code;
        this.flow = flow;
    }

    @Override
    public DropboxOAuthResponse call() throws Exception {
        DropboxTokenResponse token = flow.apiClient.exchangeCode(code, "authorization_code", flow.pkce.verifier, DropboxApi.appInfo.key).execute();
        token.systemTime = System.currentTimeMillis();
        DropboxOAuthResponse response = new DropboxOAuthResponse();
        response.token = token;
        response.code = code;
        response.state = flow.authStateNonce;
        return response;
    }
}
