/*
 * A shared no-argument function that reports LocalGraphicsContext as a missing local instead of
 * returning a value.
 */
package unnamed;

public final class GraphicsContextDefault extends LambdaBase implements NoArgFunction {
   public static final GraphicsContextDefault INSTANCE;

   static {
      INSTANCE = new GraphicsContextDefault();
   }

   public GraphicsContextDefault() {
      super(0);
   }

   @Override  // unnamed.NoArgFunction
   public final Object invoke() {
      ComposeLocalsKt.throwMissingLocal("LocalGraphicsContext");
      // This is reached only if throwMissingLocal returns, and then it raises
      // NullPointerException.
      throw null;
   }
}
