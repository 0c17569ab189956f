/*
 * Holds one shared FieldKeyList built from five short keys; never instantiated.
 */
package unnamed;

public class FieldKeyConstants {
   public static final FieldKeyList KEYS = FieldKeyList.of("nm", "p", "s", "hd", "d");

   private FieldKeyConstants() {
   }
}
