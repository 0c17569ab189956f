/*
 * Static motion defaults: a 500 millisecond duration and a spec chosen per platform at class load.
 */
package unnamed;

public final class MotionDefaults {
   public static final MotionDefaults INSTANCE = new MotionDefaults();
   public static final MotionSpec defaultSpec;
   public static final float durationMillis;

   static {
      Dimensions.fromInt(26);
      durationMillis = 500;
      MotionSpec spec;
      // A new PlatformInfo is checked once: iOS gets IOS_SPEC, and every other platform gets
      // DEFAULT_SPEC.
      if (new PlatformInfo().platform == Platform.IOS) {
         spec = MotionSpecs.IOS_SPEC;
      } else {
         spec = MotionSpecs.DEFAULT_SPEC;
      }

      defaultSpec = spec;
      CornerShapes.cornerShape(ShapeTokens.DEFAULT_CORNER);
      // Builds a 12-unit rounded shape and copies it with two corners set to zero.
      RoundedShape roundedShape = CornerShapes.cornerShape(12);
      DpCornerSize firstCorner = new DpCornerSize((float)0.0);
      DpCornerSize secondCorner = new DpCornerSize((float)0.0);
      RoundedShape.copyWith(roundedShape, null, null, firstCorner, secondCorner, 3);
   }

   private MotionDefaults() {
   }
}
