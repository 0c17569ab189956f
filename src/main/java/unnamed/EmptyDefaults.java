/*
 * Stateless singleton with no members beyond its shared INSTANCE.
 */
package unnamed;

public final class EmptyDefaults {
   public static final EmptyDefaults INSTANCE = new EmptyDefaults();

   private EmptyDefaults() {
   }
}
