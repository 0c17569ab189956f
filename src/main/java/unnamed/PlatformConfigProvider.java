package unnamed;

/**
 * The sign-in platforms' configurations, by OAuthActivity's platform type: 1 Dropbox, 2 Box, 3 the
 * Baidu net disk. Their hosts point at this machine (127.0.0.1), where a local stand-in of each
 * platform answers.
 */
public final class PlatformConfigProvider {
    /** Where the platforms' stand-in answers. */
    public static final String LOCAL_URL = "http://127.0.0.1:18090/";

    public PlatformConfig getConfig(int type) {
        switch (type) {
            case 1:
                return DropboxApi.appInfo;
            case 2:
                return BoxApi.appInfo;
            case 3:
                return NetDiskApi.appInfo;
            default:
                return null;
        }
    }

    /** Box: the code flow on account.box.com/api/oauth2/authorize and api.box.com/oauth2/token. */
    public static PlatformConfig box() {
        PlatformConfig config = new PlatformConfig(2, "passstorelocal", "passstorelocal-secret", "passstore://oauth/box", null, LOCAL_URL);
        config.authorizePath = "oauth2/authorize";
        config.tokenPath = "oauth2/token";
        return config;
    }
}
