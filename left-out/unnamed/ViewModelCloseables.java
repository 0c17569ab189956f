/*
 * Keeps AutoCloseable resources by key. Adding under an existing key closes the replaced resource.
 * Once closed is set, each new resource is closed at once instead of stored.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class ViewModelCloseables {
   public final LinkedHashMap closeables = new LinkedHashMap();
   public volatile boolean closed;
   public final MonitorLock lock = new MonitorLock();
   public final LinkedHashSet tags = new LinkedHashSet();

   public ViewModelCloseables(ScopeHolder scopeHolder) {
      // Registers the scope's coroutine context under a fixed key, to be closed like any other
      // resource.
      this.addCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY", new CloseableScope(scopeHolder.coroutineContext));
   }

   public ViewModelCloseables() {
   }

   public static void closeQuietly(AutoCloseable closeable) {
      // Null is ignored, and exceptions from closing are reported, not thrown.
      if (closeable != null) {
         try {
            CloseUtils.close(closeable);
         } catch (Exception e) {
            ExceptionHandling.reportSuppressed(e);
         }

      }
   }

   public final void addCloseable(String key, AutoCloseable closeable) {
      if (this.closed) {
         closeQuietly(closeable);
      } else {
         AutoCloseable previous;
         // Only the map update is synchronized; the replaced resource is closed after the lock is
         // released.
         synchronized(this.lock) {
            previous = (AutoCloseable)this.closeables.put(key, closeable);
         }

         closeQuietly(previous);
      }

   }
}
