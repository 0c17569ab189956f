/*
 * Retrofit HttpException subtype built directly from a response; it adds no state of its own.
 */
package unnamed;

import retrofit2.HttpException;
import retrofit2.Response;

public final class FallbackWrapper extends HttpException {
    public FallbackWrapper(Response responseHolder) {
        super(responseHolder);
    }
}
