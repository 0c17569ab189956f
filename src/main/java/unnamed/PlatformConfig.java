package unnamed;

/**
 * One sign-in platform's app registration and addresses: the app key (client id) and secret, the
 * page the user signs in on (authUrl), the API (apiUrl) and, where the platform has one, its file
 * content host (contentUrl); the addresses end with a slash. redirectUri is where the platform
 * sends the user back to the app (OAuthActivity's intent filter).
 */
public final class PlatformConfig {
    public final int type;
    public final String key;
    public final String secret;
    public final String redirectUri;
    public final String scope;
    /** The code flow's sign-in page and token endpoint, under authUrl and apiUrl. */
    public String authorizePath;
    public String tokenPath;
    public String authUrl;
    public String apiUrl;
    public String contentUrl;

    public PlatformConfig(int type, String key, String secret, String redirectUri, String scope, String baseUrl) {
        this.type = type;
        this.key = key;
        this.secret = secret;
        this.redirectUri = redirectUri;
        this.scope = scope;
        this.authUrl = baseUrl;
        this.apiUrl = baseUrl;
        this.contentUrl = baseUrl;
    }

    /** Points the platform's hosts at one server (a base address ending with a slash). */
    public void setBaseUrl(String baseUrl) {
        this.authUrl = baseUrl;
        this.apiUrl = baseUrl;
        this.contentUrl = baseUrl;
    }
}
