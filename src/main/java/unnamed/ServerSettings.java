package unnamed;

/**
 * Where the app's own server is. It points at this machine (127.0.0.1), where a local stand-in of
 * the server answers; the path is appended to it, so it ends with a slash.
 */
public final class ServerSettings {
    public static String baseUrl = "http://127.0.0.1:18086/";
    /**
     * The server's RSA public key (PEM) that KeyProvider wraps request keys with; not set until a
     * server's key is given.
     */
    public static String publicKey;

    private ServerSettings() {
    }
}
