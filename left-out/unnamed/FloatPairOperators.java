/*
 * Holds Combiner implementations over pairs of floats packed into a long, with the first float in
 * the high 32 bits and the second in the low 32 bits. Each combiner compares its second argument
 * with its first, axis by axis, and returns a packed pair. Most of them put one value in both
 * halves, so the result is a uniform scale.
 */
package unnamed;

public final class FloatPairOperators {
   public static final FloatPairOperators INSTANCE = new FloatPairOperators();
   public static final Combiner MAX;

   static {
      // Takes the larger of the two per-axis ratios k1/k0. For example, k0 (100, 50) and k1 (200,
      // 200) give max(2, 4) = 4, packed as (4, 4).
      new Combiner() {
         @Override
         public final long combine(long k0, long k1) {
            float max =
               Math.max(Float.intBitsToFloat((int)(k1 >> 32)) / Float.intBitsToFloat((int)(k0 >> 32)),
                  Float.intBitsToFloat((int)(k1 & 4294967295L)) / Float.intBitsToFloat((int)(k0 & 4294967295L)));
            Object flags = Flags.DEFAULT;
            // Float.floatToRawIntBits keeps the exact bits. Masking the low half with 4294967295L
            // stops a negative int's sign extension from overwriting the high half.
            return (long)Float.floatToRawIntBits(max) << 32 | Float.floatToRawIntBits(max) & 4294967295L;
         }
      };
      MAX = new Combiner() {
         @Override
         public final long combine(long k0, long k1) {
            // The ratio comes from FloatOps.compute and is copied into both halves.
            float ratio = FloatOps.compute(k0, k1);
            Object flags = Flags.DEFAULT;
            return (long)Float.floatToRawIntBits(ratio) << 32 | Float.floatToRawIntBits(ratio) & 4294967295L;
         }
      };
      new Combiner() {
         @Override
         public final long combine(long k0, long k1) {
            // Only the second floats are compared: k0 (100, 50) and k1 (200, 200) give 4 for both
            // halves.
            float ratio =
               Float.intBitsToFloat((int)(k1 & 4294967295L)) / Float.intBitsToFloat((int)(k0 & 4294967295L));
            Object flags = Flags.DEFAULT;
            return (long)Float.floatToRawIntBits(ratio) << 32 | Float.floatToRawIntBits(ratio) & 4294967295L;
         }
      };
      new Combiner() {
         @Override
         public final long combine(long k0, long k1) {
            // Only the first floats are compared: the same inputs give 2 for both halves.
            float ratio = Float.intBitsToFloat((int)(k1 >> 32)) / Float.intBitsToFloat((int)(k0 >> 32));
            Object flags = Flags.DEFAULT;
            return (long)Float.floatToRawIntBits(ratio) << 32 | Float.floatToRawIntBits(ratio) & 4294967295L;
         }
      };
      new Combiner() {
         @Override
         public final long combine(long k0, long k1) {
            float ratio;
            Object flags;
            // Already fits inside the target on both axes: keep the scale at 1.
            if (Float.intBitsToFloat((int)(k0 >> 32)) <= Float.intBitsToFloat((int)(k1 >> 32))
               && Float.intBitsToFloat((int)(k0 & 4294967295L))
                  <= Float.intBitsToFloat((int)(k1 & 4294967295L))) {
               ratio = 1.0F;
               flags = Flags.DEFAULT;
               return (long)Float.floatToRawIntBits(ratio) << 32 | Float.floatToRawIntBits(ratio) & 4294967295L;
            }

            // When the first argument is larger than the second on either axis, the scale is taken
            // from FloatOps.compute.
            ratio = FloatOps.compute(k0, k1);
            flags = Flags.DEFAULT;
            return (long)Float.floatToRawIntBits(ratio) << 32 | Float.floatToRawIntBits(ratio) & 4294967295L;
         }
      };
      new Combiner() {
         @Override
         public final long combine(long k0, long k1) {
            // The axes are kept apart: k0 (100, 50) and k1 (200, 200) give (2, 4). A zero in k0
            // follows float division and gives Infinity or NaN instead of throwing.
            float ratioX = Float.intBitsToFloat((int)(k1 >> 32)) / Float.intBitsToFloat((int)(k0 >> 32));
            float ratioY = Float.intBitsToFloat((int)(k1 & 4294967295L))
               / Float.intBitsToFloat((int)(k0 & 4294967295L));
            Object flags = Flags.DEFAULT;
            return (long)Float.floatToRawIntBits(ratioX) << 32 | Float.floatToRawIntBits(ratioY) & 4294967295L;
         }
      };
   }

   private FloatPairOperators() {}
}
