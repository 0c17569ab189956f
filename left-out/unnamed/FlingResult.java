/*
 * Immutable pair of float coefficients with value equality: two instances are equal only when both
 * fields compare equal under Float.compare, and the hash combines the same two fields.
 */
package unnamed;

public final class FlingResult {
   public final float distanceCoefficient;
   public final float velocityCoefficient;

   public FlingResult(float distanceCoefficient, float velocityCoefficient) {
      this.distanceCoefficient = distanceCoefficient;
      this.velocityCoefficient = velocityCoefficient;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FlingResult)) {
         return false;
      } else {
         FlingResult that = (FlingResult)other;
         // Float.compare, unlike ==, treats NaN as equal to itself and 0.0f as different from
         // -0.0f, which matches Float.hashCode so equal objects hash alike.
         if (Float.compare(this.distanceCoefficient, that.distanceCoefficient) != 0) {
            return false;
         } else {
            return Float.compare(this.velocityCoefficient, that.velocityCoefficient) == 0;
         }
      }
   }

   @Override
   public final int hashCode() {
      int distanceHash = Float.hashCode(this.distanceCoefficient);
      return Float.hashCode(this.velocityCoefficient) + distanceHash * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("FlingResult(distanceCoefficient=");
      builder.append(this.distanceCoefficient);
      builder.append(", velocityCoefficient=");
      return MethodTypes.appendAndClose(builder, this.velocityCoefficient, ')');
   }
}
