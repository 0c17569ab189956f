/*
 * Holds a server client id, an account name and a refresh-token flag as a Google ID credential
 * request. The constructor derives the parent's two scope arguments from the same three values and
 * then rejects an empty client id.
 */
package unnamed;

public final class GoogleSignInServerOptions extends GoogleIdCredentialRequest {
    public final String serverClientId;
    public final String accountName;
    public final boolean forceCodeForRefreshToken;

    public GoogleSignInServerOptions(String serverClientId, String accountName, boolean forceCodeForRefreshToken) {
        // Both scope arguments come from identical buildScopes calls on the same inputs, so the
        // parent receives two equal values.
        super(CredentialRequestHelper.buildScopes(serverClientId, accountName, forceCodeForRefreshToken),
              CredentialRequestHelper.buildScopes(serverClientId, accountName, forceCodeForRefreshToken),
              false);
        this.serverClientId = serverClientId;
        this.accountName = accountName;
        this.forceCodeForRefreshToken = forceCodeForRefreshToken;
        // This check runs only after super() has already built scopes from the id. An empty id is
        // logged, and then throw null aborts construction with a NullPointerException.
        if (serverClientId.length() <= 0) {
            ErrorLogger.logError("serverClientId should not be empty");
            throw null;
        }
    }

}
