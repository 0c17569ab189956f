/*
 * A single shared step whose execute only advances the target, ignoring writer, operation, applier
 * and residence.
 */
package unnamed;

public final class PassthroughStep extends Step2 {
   public static final PassthroughStep INSTANCE = new PassthroughStep();

   private PassthroughStep() {
      super(0, 0, 3);
   }

   @Override
   public final void execute(StepWriter writer, StepOperation operation, StepTarget tc, ComposeApplier applier, Residence residence) {
      tc.advance();
   }
}
