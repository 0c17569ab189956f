/*
 * Continuation that stores a suspended call's state in public fields and, on resume, hands control
 * back to the owning engine method.
 */
package unnamed;

public final class EngineSuspendContinuation extends BaseContinuation {
   public RequestData L$0;
   public Object result;
   public int label;
   public final io.ktor.client.engine.okhttp.oO0OO00 this$0;

   public EngineSuspendContinuation(io.ktor.client.engine.okhttp.oO0OO00 engine, BaseContinuation completion) {
      super(completion);
      this.this$0 = engine;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label, then re-enters the engine method with null and this
      // continuation.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.oO0OOo(null, this);
   }
}
