package unnamed;

public abstract class Preconditions2 {
   public static final void throwIllegalArgument(String message) {
      throw new IllegalArgumentException(message);
   }

   /**
    * The Void variants never return, so callers can use them where an expression is required.
    */
   public static final Void failIllegalArgument(String message) {
      throw new IllegalArgumentException(message);
   }

   public static final void throwIllegalState(String message) {
      throw new IllegalStateException(message);
   }

   public static final Void failIllegalState(String message) {
      throw new IllegalStateException(message);
   }

   /**
    * For a when-branch that cannot be reached.
    */
   public static final void unreachable() {
      throw new kotlin.NoWhenBranchMatchedException();
   }

   /**
    * A call failed with something other than an I/O or runtime error: it fails as an I/O error
    * with the message, which is what an OkHttp caller handles.
    */
   public static final void reportError(String message) throws java.io.IOException {
      throw new java.io.IOException(message);
   }
}
