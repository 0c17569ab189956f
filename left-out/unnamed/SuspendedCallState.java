/*
 * Resumable call state for CallOwner: invokeSuspend stores the incoming result, sets the sign bit
 * of resumeState, and re-enters CallOwner.resume with a null first argument and this object.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class SuspendedCallState extends BaseContinuation {
   public SuspendedValue L$0;
   public CallOwner L$1;
   public LinkedHashMap L$2;
   public int I$0;
   public String L$3;
   public Object result;
   public int resumeState;
   public final CallOwner this$0;

   public SuspendedCallState(CallOwner owner, Completion completion) {
      super(completion);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.resumeState |= Integer.MIN_VALUE;
      return CallOwner.resume(this.this$0, null, this);
   }
}
