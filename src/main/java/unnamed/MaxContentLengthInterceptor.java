package unnamed;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Fails a response whose content length reaches {@link #maxContentLength}.
 */
public final class MaxContentLengthInterceptor implements Interceptor {
   public final long maxContentLength;

   /**
    * The argument is ignored; the limit is always 2^30 (1073741824).
    */
   public MaxContentLengthInterceptor(int ignored) {
      maxContentLength = 1073741824L;
   }

   public MaxContentLengthInterceptor() {
      this(0);
   }

   @Override
   public final Response intercept(final Interceptor.Chain chain) {
      try {
         Response response = chain.proceed(chain.request());
         final long contentLength = response.body().contentLength();
         final long maxContentLength = this.maxContentLength;
         // A length equal to the limit also fails; any negative length passes.
         if (contentLength < maxContentLength) {
            return response;
         }

         response.close();
         throw new ResponseException(
            "Content length is " + contentLength + ", max content length is " + maxContentLength + "!", 0
         );
      } catch (Throwable thrown) {
         // Everything thrown, including the ResponseException above, propagates unchanged without
         // wrapping.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
