/*
 * Registers InitTask(26) with Initializers once, when this class is first initialized.
 */
package unnamed;

public abstract class Defaults9 {
   public static final int ZERO = 0;

   static {
      Initializers.register(new InitTask(26));
   }
}
