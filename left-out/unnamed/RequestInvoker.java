/*
 * Two-argument callback that stores fifteen values at construction. When invoked with a Composer,
 * it passes them unchanged to RequestExecutor.execute and returns the shared unit value. The
 * second argument is not read.
 */
package unnamed;

public final class RequestInvoker implements TwoArgCallback {
    public final Owner config;
    public final Paint2 clock;
    public final int height;
    public final ErrorCallback handlerBlock;
    public final String name;
    public final Logger logger;
    public final CacheStore cache;
    public final Converter spec;
    public final int width;
    public final boolean enabled;
    public final Transform transform;
    public final ScopeHolder scope;
    public final ErrorCallback block;
    public final Handler2 dispatcher;
    public final boolean strict;

    /**
     * The parameter order differs from the field declaration order. The call in invoke follows
     * this constructor order, so a new value must go into both at the same position.
     */
    public RequestInvoker(String name, ErrorCallback block, Owner config, boolean enabled, Paint2 clock, Logger logger, ScopeHolder scope, boolean strict, int width, int height, Converter spec, ErrorCallback handlerBlock, CacheStore cache, Transform transform, Handler2 dispatcher, int mask) {
        this.name = name;
        this.block = block;
        this.config = config;
        this.enabled = enabled;
        this.clock = clock;
        this.logger = logger;
        this.scope = scope;
        this.strict = strict;
        this.width = width;
        this.height = height;
        this.spec = spec;
        this.handlerBlock = handlerBlock;
        this.cache = cache;
        this.transform = transform;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The composer and the result of ClampKt.changedFlags(1) follow the stored values as the
        // last two arguments.
        RequestExecutor.execute(this.name, this.block, this.config, this.enabled, this.clock, this.logger, this.scope, this.strict, this.width, this.height, this.spec, this.handlerBlock, this.cache, this.transform, this.dispatcher, composer, ClampKt.changedFlags(1));
        return UnitValue.INSTANCE;
    }
}
