package unnamed;

import java.util.concurrent.Callable;

public final class TaskResult {
   public final Object value;
   public final Throwable error;

   public TaskResult(Object value, Exception error) {
      this.value = value;
      this.error = error;
   }

   public static TaskResult failure(Exception throwable) {
      return new TaskResult(null, throwable);
   }

   /**
    * Only Exception is caught, so an Error from the callable propagates.
    */
   public static TaskResult fromCallable(Callable computable) {
      try {
         Object result = computable.call();
         return new TaskResult(result, null);
      } catch (Exception e) {
         return failure(e);
      }
   }

   /**
    * Success is judged by the absence of a stored error; a stored error is rethrown
    * unchecked.
    */
   public final Object getOrThrow() {
      if (this.error != null) {
         // sneakyThrow never returns.
         throw TaskResult.<RuntimeException>sneakyThrow(this.error);
      } else {
         return this.value;
      }
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
