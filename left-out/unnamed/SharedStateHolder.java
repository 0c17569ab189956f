/*
 * Holds one shared state, created at class load from a ProviderFactory2 built with 0.
 */
package unnamed;

public abstract class SharedStateHolder {

    /* ----------------------------------- Variable ----------------------------------- */

    public static final SharedState sharedState = Combiners.createState(new ProviderFactory2(0));

}
