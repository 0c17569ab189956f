/*
 * Wraps a new ValuesStore and enters it on construction, unless the store is already disposed.
 */
package unnamed;

public final class ManagedValuesHolder implements RememberedValue {
   public final ValuesStore store = new ValuesStore();

   public ManagedValuesHolder(int ignored) {
      if (!this.store.disposed) {
         // Entering an already-entered store fails; prepare runs before entered is set.
         if (this.store.entered) {
            StateErrors.fail("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
         }

         this.store.prepare();
         this.store.entered = true;
      }
   }

   public ManagedValuesHolder() {
      this(0);
   }
}
