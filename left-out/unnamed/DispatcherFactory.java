/*
 * Supplier whose result depends on index. Index 0 returns a fixed engine result. Any other index
 * builds a coroutine context from a new builder, a base dispatcher element, the engine's
 * dispatcher and the name ktor-okhttp-context.
 */
package unnamed;

public final class DispatcherFactory implements BooleanSupplier {

    public final Engine source;

    public final int index;

    public DispatcherFactory(Engine engine, int i) {
        this.index = i;
        this.source = engine;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        Engine source = this.source;
        switch (index) {
            case 0:
                ((io.ktor.client.engine.okhttp.OkHttpEngine) source).config.getClass();
                SharedDispatcher sharedDispatcher = DispatcherHolder.dispatcher;
                return EngineResult.value;
            default:
                ContextBuilder contextBuilder = new ContextBuilder(null);
                DispatcherBase dispatcherBase = Dispatchers.base;
                // Elements are added with plus in this order, so for a shared key a later element
                // such as the engine dispatcher replaces an earlier one.
                return Combiners.combine(contextBuilder, new ContextElement(dispatcherBase, 0))
                        .plus((kotlinx.coroutines.CoroutineDispatcher) source.dispatcher.getValue())
                        .plus(new ContextName("ktor-okhttp-context"));
        }
    }
}
