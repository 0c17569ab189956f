/*
 * Holds the saved state of a suspend function so that Combiners.combine can continue where it left
 * off after suspension.
 */
package unnamed;

public final class SuspendingContinuation2 extends BaseContinuation {
   public CoroutineOwner owner;
   public DelegateScope delegateScope;
   public Object result;
   public int label;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of label marks this continuation as resumed, so combine picks up at
      // the saved step.
      this.label |= Integer.MIN_VALUE;
      return Combiners.combine(null, this);
   }

   public SuspendingContinuation2(Continuation completion) {
      super(completion);
   }
}
