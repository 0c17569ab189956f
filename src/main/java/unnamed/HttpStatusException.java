package unnamed;

import java.io.IOException;

/**
 * A storage server answered a request with an HTTP error status.
 */
public final class HttpStatusException extends IOException {
    public final int code;
    public final String message;

    public HttpStatusException(int code, String message) {
        super("HTTP " + code + " " + message);
        this.code = code;
        this.message = message;
    }
}
