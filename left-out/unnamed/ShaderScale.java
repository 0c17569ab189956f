package unnamed;

public final class ShaderScale extends ScaleCalculator {
   public static final Sentinel COMPANION = new Sentinel(0);

   public ShaderScale() {
      super(null);
   }

   @Override  // unnamed.ScaleCalculator
   public final float calculateScale(float fromBeyond, Input sourceUpsamplerAfter, Input sourceBeyond) {
      // Packs half of the source's high size component with fromBeyond, maps it through sourceBeyond and keeps the low component
      long l = (long) Float.floatToRawIntBits((int) (sourceUpsamplerAfter.packedSize() >> 32) / 2.0F) << 32
            | Float.floatToRawIntBits(fromBeyond) & 0xFFFFFFFFL;
      PackedPointsCompanion companion = PackedPoints.Companion;
      return Float.intBitsToFloat((int) (sourceBeyond.reduce(sourceUpsamplerAfter, l) & 0xFFFFFFFFL));
   }

   public ShaderScale(ModifierFactory modifierFactory) {
      super(modifierFactory);
   }

   public static final class Sentinel {
      public Sentinel(int marker) {
         this();
      }

      private Sentinel() {
         super();
      }
   }
}
