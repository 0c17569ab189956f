/*
 * Holds a CacheFactory, by default a DefaultCacheFactory, plus light and dark ModePredicates built
 * as ProviderFactory2 with 4 and 5. The handler and switchLambda fields start null.
 */
package unnamed;

public class SizedCacheHolder {
    public final CacheFactory factory;

    public ModePredicate isLightMode;
    public ModePredicate isDarkMode;

    public Handler2 handler;
    public SwitchLambda switchLambda;

    public SizedCacheHolder(CacheFactory factory) {
        this.factory = factory;

        this.isLightMode = new ProviderFactory2(4);
        this.isDarkMode = new ProviderFactory2(5);
    }

    public SizedCacheHolder() {
        this(new DefaultCacheFactory());
    }
}
