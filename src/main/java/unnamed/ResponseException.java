/*
 * Exception that carries an HTTP-style status code. The Retrofit Response constructor takes the
 * message and code from the raw response and closes its raw body when one is present. The
 * no-argument and Throwable constructors leave statusCode at 0.
 */
package unnamed;

import okhttp3.ResponseBody;

import retrofit2.Response;

public final class ResponseException extends Exception {
    public int statusCode;

    public ResponseException(String str, int i) {
        super(str);
        this.statusCode = i;
    }

    public ResponseException() {
    }

    public ResponseException(Response<?> response) {
        this(response.raw().message(), response.raw().code());
        ResponseBody body = response.raw().body();
        if (body != null) {
            body.close();
        }
    }

    public ResponseException(Throwable th) {
        super(th);
    }
}
