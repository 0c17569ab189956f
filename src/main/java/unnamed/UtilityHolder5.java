/*
 * Has no members; its public int constructor only delegates to the private one.
 */
package unnamed;

public final class UtilityHolder5 {
   private UtilityHolder5() {
   }

   public UtilityHolder5(int dummy) {
      this();
   }
}
