/*
 * Holds a SuspendingCall's suspended state between resumptions. invokeSuspend stores the result
 * and hands this continuation back to delegate.resume.
 */
package unnamed;

public final class SuspendingCallContinuation extends BaseContinuation {
   public final SuspendingCall delegate;
   public Object result;
   public int label;
   public int index;
   public Attempt request;
   public ContinuationOwner sink;
   public int flags;

   public SuspendingCallContinuation(SuspendingCall delegate, BaseContinuation completion) {
      super(completion);
      this.delegate = delegate;
   }

   @Override
   public final Object invokeSuspend(Object result) throws Throwable {
      this.result = result;
      // ORing in Integer.MIN_VALUE sets the top bit of flags and keeps the lower bits.
      this.flags = Integer.MIN_VALUE | this.flags;
      return this.delegate.resume(this);
   }
}
