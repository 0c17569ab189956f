/*
 * Immutable holder for one Function2 value, set at construction.
 */
package unnamed;

public final class ResultHolder2 {
   public final Function2 value;

   public ResultHolder2(Function2 value) {
      this.value = value;
   }
}
