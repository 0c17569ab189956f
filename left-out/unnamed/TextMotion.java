/*
 * Value type that pairs a text linearity code with a subpixel-animation flag and defines two
 * instances, Static and Animated. Equality and hashing use both fields. toString names only those
 * two combinations.
 */
package unnamed;

public final class TextMotion {
   public static final TextMotionCompanion Companion = new TextMotionCompanion(0);
   public static final TextMotion Static;
   public static final TextMotion Animated;
   public final int linearity;
   public final boolean subpixelAnimation;

   static {
      TextLinearity.Companion.getClass();
      // Static turns subpixel animation off and Animated turns it on, and each uses its own
      // linearity constant.
      Static = new TextMotion(TextLinearity.STATIC_LINEARITY, false);
      Animated = new TextMotion(TextLinearity.ANIMATED_LINEARITY, true);
   }

   public TextMotion(int linearity, boolean subpixelAnimation) {
      this.linearity = linearity;
      this.subpixelAnimation = subpixelAnimation;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TextMotion)) {
         return false;
      } else {
         TextMotion that = (TextMotion)other;
         TextLinearityCompanion companion = TextLinearity.Companion;
         if (this.linearity != that.linearity) {
            return false;
         } else {
            return this.subpixelAnimation == that.subpixelAnimation;
         }
      }
   }

   @Override
   public final int hashCode() {
      TextLinearityCompanion companion = TextLinearity.Companion;
      int linearityHash = Integer.hashCode(this.linearity);
      return Boolean.hashCode(this.subpixelAnimation) + linearityHash * 31;
   }

   @Override
   public final String toString() {
      // Any other combination, for example the static linearity with subpixel animation on, prints
      // Invalid.
      return this.equals(Static) ? "TextMotion.Static" : (this.equals(Animated) ? "TextMotion.Animated" : "Invalid");
   }
}
