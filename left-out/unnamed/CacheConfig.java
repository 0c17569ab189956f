/*
 * Copies a store, a policy and an optional maximum size from a builder into one configuration
 * object.
 */
package unnamed;

public final class CacheConfig {
    public static final AlwaysEnabled ALWAYS_ENABLED = new AlwaysEnabled();
    public static final CachePolicy DEFAULT_POLICY = new CachePolicy();
    public final CacheStore store;
    public final CachePolicy policy;
    public Integer maxSize;

    public CacheConfig(CacheConfigBuilder builder) {
        this.store = builder.store;
        this.policy = builder.policy;
        Integer num = builder.maxSize;
        // A null builder size leaves maxSize null rather than giving it a value.
        if (num != null) {
            this.maxSize = num;
        }
    }
}
