/*
 * Passes each emitted value to a delegate handler within a coroutine and adapts the handler's
 * result.
 */
package unnamed;

public final class SuspendingFlowEmitter implements Step {
   public final CallbackErrorBase delegate;

   public SuspendingFlowEmitter(CallbackError delegate) {
      this.delegate = delegate;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      Object result = this.delegate.handle(continuation, value);
      // The suspension marker is returned unchanged so the caller suspends. Any other result is
      // replaced by Unit, so the handler's value is dropped.
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      } else {
         return Unit.INSTANCE;
      }
   }
}
