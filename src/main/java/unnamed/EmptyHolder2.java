/*
 * Stateless singleton with a private constructor, so INSTANCE is its only instance.
 */
package unnamed;

public final class EmptyHolder2 {
   public static final EmptyHolder2 INSTANCE = new EmptyHolder2();

   private EmptyHolder2() {
   }
}
