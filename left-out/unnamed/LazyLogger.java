/*
 * Looks up a java.util.logging Logger for a class name on the first request and caches it, using
 * double-checked locking on a volatile field.
 */
package unnamed;

import java.util.logging.Logger;

public final class LazyLogger {
   public final String name;
   public final LockHolder lock = new LockHolder();
   public volatile Logger logger;

   public LazyLogger(Class cls) {
      this.name = cls.getName();
   }

   public final Logger getLogger() {
      Logger logger = this.logger;
      if (logger != null) {
         return logger;
      }
      Logger current;
      synchronized (lock) {
         // Reading the field again under the lock stops a thread that waited on the lock from
         // doing a second lookup.
         current = this.logger;
         if (current == null) {
            return this.logger = Logger.getLogger(name);
         }
      }
      return current;
   }
}
