/*
 * Completion callback that cancels a CancellationSignal and returns UnitValue.INSTANCE. Kind 0
 * cancels only when the value is a non-null Throwable. Every other kind cancels no matter what
 * value arrives.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.os.CancellationSignal;

public final class CancellationOnCompletion extends Lambda implements Function1 {
   public final int kind;
   public final CancellationSignal signal;

   public CancellationOnCompletion(CancellationSignal signal, int kind) {
      super(1);
      this.kind = kind;
      this.signal = signal;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.kind) {
         case 0:
            // A null value, meaning completion without an error, leaves the signal untouched for
            // kind 0.
            if ((Throwable)value != null) {
               this.signal.cancel();
            }

            return UnitValue.INSTANCE;
         case 1:
            Throwable error = (Throwable)value;
            this.signal.cancel();
            return UnitValue.INSTANCE;
         default:
            Throwable cause = (Throwable)value;
            this.signal.cancel();
            return UnitValue.INSTANCE;
      }
   }
}
