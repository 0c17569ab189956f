/*
 * An immutable value holding a display density and a font scale, compared and hashed by both
 * values.
 */
package unnamed;

public final class DensityImpl implements Density {
   public final float density;
   public final float fontScale;

   public DensityImpl(float density, float fontScale) {
      this.density = density;
      this.fontScale = fontScale;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof DensityImpl)) {
         return false;
      }
      DensityImpl other = (DensityImpl) o;
      // Float.compare treats NaN as equal to itself and keeps 0.0 and -0.0 apart, which matches
      // how Float.hashCode behaves, so equal objects always hash alike.
      if (Float.compare(this.density, other.density) != 0) {
         return false;
      }
      return Float.compare(this.fontScale, other.fontScale) == 0;
   }

   @Override
   public final float getDensity() {
      return this.density;
   }

   @Override
   public final float getFontScale() {
      return this.fontScale;
   }

   @Override
   public final int hashCode() {
      float density = this.density;
      float fontScale = this.fontScale;
      // Combines the two as hash(density) * 31 + hash(fontScale), so swapping the two values gives
      // a different hash.
      return Float.hashCode(fontScale) + (Float.hashCode(density) * 31);
   }

   @Override
   public final String toString() {
      return "DensityImpl(density=" + this.density + ", fontScale=" + this.fontScale + ')';
   }
}
