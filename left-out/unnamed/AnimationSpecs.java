/*
 * Builds two shared ComposableBlock constants at class load, each wrapping a lambda holder made
 * with an integer selector, plus a singleton INSTANCE.
 */
package unnamed;

public final class AnimationSpecs {
   public static final AnimationSpecs INSTANCE;
   public static final ComposableBlock fastSpec;
   public static final ComposableBlock slowSpec;

   static {
      AnimationSpecs instance = new AnimationSpecs();
      INSTANCE = instance;
      SpecLambdas fastContent = new SpecLambdas(21);
      fastSpec = new ComposableBlock(fastContent, false, 1341169065);
      ComposeLambdas slowContent = new ComposeLambdas(26);
      slowSpec = new ComposableBlock(slowContent, false, -267220142);
   }
}
