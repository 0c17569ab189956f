/*
 * Readiness check that reads a Boolean from a state holder created with Boolean.FALSE.
 */
package unnamed;

public final class ComposeBooleanState implements Readiness {
   public final StateHolder state = androidx.compose.runtime.oO0OO0O.oO0OOOO0(Boolean.FALSE);

   @Override
   public final boolean isReady() {
      return (Boolean)((Entry2)this.state).getValue();
   }
}
