/*
 * Corner size given in dp. It converts to pixels only through the supplied Density and ignores the
 * long argument; equality and hashing follow the float value.
 */
package unnamed;

public final class DpCornerSize implements CornerSize {
   public final float size;

   public DpCornerSize(float size) {
      this.size = size;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DpCornerSize)) {
         return false;
      } else {
         float ownSize = this.size;
         float otherSize = ((DpCornerSize)other).size;
         if (!FloatUtils.equal(ownSize, otherSize)) {
            return false;
         }

         return true;
      }
   }

   @Override
   public final int hashCode() {
      HashConstants hashConstants = FloatUtils.hashConstants;
      // The hash comes from the float alone, consistent with equals comparing only size.
      return Float.hashCode(this.size);
   }

   @Override
   public final float toPx(long textSizePx, Density density) {
      return density.dpToPx(this.size);
   }

   @Override
   public final String toString() {
      // Prints, for example, "CornerSize(size = 4.0.dp)" for a size of 4.
      return "CornerSize(size = " + this.size + ".dp)";
   }
}
