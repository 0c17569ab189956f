/*
 * Holds HTTP header field name constants shared across the program; the private constructor leaves
 * INSTANCE as the only instance.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class HttpHeaders {
    /**
     * Every member is static, so INSTANCE is not needed to reach the constants.
     */
    public static final HttpHeaders INSTANCE = new HttpHeaders();

    /**
     * HTTP treats field names case-insensitively, so compare received names against these
     * constants with equalsIgnoreCase rather than equals.
     */
    public static final String ACCEPT = "Accept";
    public static final String ACCEPT_CHARSET = "Accept-Charset";
    public static final String ACCEPT_ENCODING = "Accept-Encoding";
    public static final String AUTHORIZATION = "Authorization";
    public static final String CONTENT_ENCODING = "Content-Encoding";
    public static final String CONTENT_LENGTH = "Content-Length";
    public static final String CONTENT_TYPE = "Content-Type";
    public static final String COOKIE = "Cookie";
    public static final String DATE = "Date";
    public static final String EXPIRES = "Expires";
    public static final String HOST = "Host";
    public static final String IF_MODIFIED_SINCE = "If-Modified-Since";
    public static final String IF_UNMODIFIED_SINCE = "If-Unmodified-Since";
    public static final String LAST_MODIFIED = "Last-Modified";
    public static final String LOCATION = "Location";
    public static final String RETRY_AFTER = "Retry-After";
    public static final String SET_COOKIE = "Set-Cookie";
    public static final String TRANSFER_ENCODING = "Transfer-Encoding";
    public static final String USER_AGENT = "User-Agent";
    public static final String VARY = "Vary";

    // Hop-by-hop headers.
    public static final List HOP_BY_HOP_HEADERS = Arrays.asList(
        TRANSFER_ENCODING,
        "Upgrade"
    );

    private HttpHeaders() {
    }
}
