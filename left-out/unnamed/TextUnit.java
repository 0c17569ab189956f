/*
 * Wraps a long unit code and names it. 0 is Unspecified, Sp is 1L << 32, Em is 2L << 32, and any
 * other value is Invalid. Equality and hashing use the value alone.
 */
package unnamed;

public final class TextUnit {
   public static final TextUnitCompanion Companion = new TextUnitCompanion(0);
   public static final long Sp = 4294967296L;
   public static final long Em;
   public final long value;

   static {
      Em = 8589934592L;
   }

   public TextUnit(long value) {
      this.value = value;
   }

   public static final boolean isSame(long first, long second) {
      return first == second;
   }

   public static String unitName(long unit) {
      // The checks run in order, so a value matches at most one name; for example, 8589934592
      // fails the first two checks and returns Em.
      if (isSame(unit, 0L)) {
         return "Unspecified";
      }
      if (isSame(unit, Sp)) {
         return "Sp";
      }
      if (!isSame(unit, Em)) {
         return "Invalid";
      }

      return "Em";
   }

   @Override
   public final boolean equals(Object other) {
      boolean isUnit = other instanceof TextUnit;
      boolean result = false;
      if (!isUnit) {
         return false;
      }

      long otherValue = ((TextUnit)other).value;
      if (this.value == otherValue) {
         result = true;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return Long.hashCode(this.value);
   }

   @Override
   public final String toString() {
      return unitName(this.value);
   }
}
