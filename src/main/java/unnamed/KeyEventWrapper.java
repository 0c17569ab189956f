/*
 * A value wrapper around an Android KeyEvent that compares, hashes and prints through the wrapped
 * event.
 */
package unnamed;

import android.view.KeyEvent;

import kotlin.jvm.internal.Intrinsics;

public final class KeyEventWrapper {
   public final KeyEvent keyEvent;

   public KeyEventWrapper(KeyEvent keyEvent) {
      this.keyEvent = keyEvent;
   }

   @Override
   public final boolean equals(Object other) {
      // Intrinsics.areEqual handles null on either side and otherwise defers to KeyEvent.equals.
      if ((other instanceof KeyEventWrapper) && Intrinsics.areEqual(this.keyEvent, ((KeyEventWrapper) other).keyEvent)) {
         return true;
      }
      return false;
   }

   @Override
   public final int hashCode() {
      // A null event makes this throw NullPointerException.
      return this.keyEvent.hashCode();
   }

   @Override
   public final String toString() {
      return "KeyEvent(nativeKeyEvent=" + this.keyEvent + ')';
   }
}
