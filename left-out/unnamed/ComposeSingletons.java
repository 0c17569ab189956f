/*
 * Holds one shared composable lambda, created once at class load, next to a singleton with a
 * private constructor.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;

public final class ComposeSingletons {
    public static final ComposeSingletons INSTANCE = new ComposeSingletons();

    public static final ComposableLambda lambda = ComposableLambdas.composableLambdaInstance();

    private ComposeSingletons() {
    }
}
