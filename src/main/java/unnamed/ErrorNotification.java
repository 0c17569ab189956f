/*
 * A Serializable holder for a Throwable. It is compared by the throwable's equals and printed as
 * NotificationLite.Error[...].
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

public final class ErrorNotification implements Serializable {
   public final Throwable e;

   public ErrorNotification(Throwable th) {
      this.e = th;
   }

   @Override // java.lang.Object
   public final boolean equals(Object obj) {
      if (obj instanceof ErrorNotification) {
         ErrorNotification other = (ErrorNotification) obj;
         // Objects.equals also makes two holders of null compare equal.
         return Objects.equals(this.e, other.e);
      }
      return false;
   }

   @Override // java.lang.Object
   public final int hashCode() {
      // A holder of null throws NullPointerException here.
      return this.e.hashCode();
   }

   @Override // java.lang.Object
   public final String toString() {
      return "NotificationLite.Error[" + this.e + "]";
   }
}
