/*
 * Passes an optional character sequence to MessageException as this exception's argument; the
 * no-argument constructor passes null.
 */
package unnamed;

public final class CharSequenceHolder extends MessageException {
   static {
      // Builds one Companion when the class loads and keeps no reference to it.
      new Companion(0);
   }

   public CharSequenceHolder() {
      super(null);
   }

   public CharSequenceHolder(CharSequence sequence) {
      super(sequence);
   }

   public static final class Companion {
      public Companion(int i) {
         this();
      }

      private Companion() {}
   }
}
