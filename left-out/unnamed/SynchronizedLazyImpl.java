/*
 * A lazy value computed at most once, using double-checked locking on itself. The volatile field
 * gives a lock-free fast path once the value is set. The initializer is dropped after it succeeds.
 * If it throws, the value stays uninitialized and the initializer is kept, so the next getValue
 * retries.
 */
package unnamed;

import java.io.Serializable;

public final class SynchronizedLazyImpl implements Lazy, Serializable {
   public Function0 initializer;
   public volatile Object value;
   public final Object lock;

   public SynchronizedLazyImpl(Function0 initializer) {
      this.initializer = initializer;
      this.value = UninitializedValue.INSTANCE;
      this.lock = this;
   }

   @Override
   public final Object getValue() {
      Object current = this.value;
      UninitializedValue uninitialized = UninitializedValue.INSTANCE;
      if (current != uninitialized) {
         return current;
      }
      Object result;
      synchronized (this.lock) {
         result = this.value;
         if (result == uninitialized) {
            result = this.initializer.invoke();
            this.value = result;
            this.initializer = null;
         }
      }
      return result;
   }

   @Override
   public final boolean isInitialized() {
      return this.value != UninitializedValue.INSTANCE;
   }

   @Override
   public final String toString() {
      // Reports the value only if it is already initialized, so calling toString never triggers
      // the initializer.
      return this.isInitialized() ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
   }
}
