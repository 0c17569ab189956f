/*
 * OkHttp interceptor that passes the request down the chain. IOExceptions and runtime exceptions
 * propagate; any other checked exception is reported through Preconditions2 and the interceptor
 * then returns null.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class ExceptionSafeCall implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) {
        try {
            try {
                if (false) {
                    throw new IOException();
                }
                return chain.proceed(chain.request());
            } catch (IOException e) {
                throw e;
            } catch (Exception e2) {
                if (e2 instanceof RuntimeException) {
                    throw e2;
                }
                Preconditions2.reportError(e2.getMessage());
                return null;
            }
        } catch (Throwable th) {
            // Throwables from the inner handlers are rethrown unchecked, so intercept needs no
            // throws clause.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
