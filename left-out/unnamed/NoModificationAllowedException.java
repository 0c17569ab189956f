/*
 * A credential exception whose type is fixed to the no-modification-allowed error type string.
 */
package unnamed;

public final class NoModificationAllowedException extends CredentialException {
   static {
      // Builds one Companion at class load and discards it.
      new Companion(0);
   }

   public NoModificationAllowedException() {
      super("androidx.credentials.TYPE_NO_MODIFICATION_ALLOWED_ERROR");
   }

   public static final class Companion {
      public Companion(int i) {
         this();
      }

      private Companion() {}
   }
}
