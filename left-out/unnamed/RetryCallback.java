/*
 * An Observer that schedules a DispatchRunnable(11) on the shared AppExecutors scheduler to run
 * two seconds later, on error and on success alike.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class RetryCallback implements Observer {
   @Override
   public final void onSubscribe(Disposable disposable) {}

   @Override
   public final void onError(Throwable th) {
      AppExecutors.INSTANCE.scheduler.schedule(new DispatchRunnable(11), 2L, TimeUnit.SECONDS);
   }

   @Override
   public final void onSuccess(Object obj) {
      ((Boolean)obj).getClass();
      // The success value must be a Boolean, or the cast throws.
      AppExecutors.INSTANCE.scheduler.schedule(new DispatchRunnable(11), 2L, TimeUnit.SECONDS);
   }
}
