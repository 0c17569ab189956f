/*
 * Credential error whose type is the fixed timeout type string passed to CredentialError.
 */
package unnamed;

public final class TimeoutErrorType extends CredentialError {
   static {
      new Companion(0);
   }

   public TimeoutErrorType() {
      super("androidx.credentials.TYPE_TIMEOUT_ERROR");
   }

   public static final class Companion {
      public Companion(int i) {
         this();
      }

      private Companion() {
      }
   }
}
