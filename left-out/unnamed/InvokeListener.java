/*
 * A Database.Callback whose invoke passes the database straight to the CaseInvoker supplied at
 * construction.
 */
package unnamed;

public final class InvokeListener extends Database.Callback {
   public final CaseInvoker function;

   public InvokeListener(CaseInvoker function) {
      this.function = function;
   }

   @Override
   public final void invoke(DatabaseWrapper db) {
      this.function.invoke(db);
   }
}
