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
}
