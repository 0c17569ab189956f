/*
 * Sends each request on through the OkHttp chain with its User-Agent header set to the value given
 * at construction.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Adds a header to every request. Kind 1: the User-Agent.
 */
public final class RequestInterceptor implements Interceptor {
    public final int kind;
    public final String value;

    public RequestInterceptor(int kind, String value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any User-Agent the request already carries rather than adding a second
        // one, and the original request is left unchanged.
        return chain.proceed(chain.request().newBuilder().header("User-Agent", value).build());
    }
}
