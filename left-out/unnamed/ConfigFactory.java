/*
 * Builds a ConfigPlugin from a configuration block and installs it into a client scope as
 * interceptors on the scope's request, send and response pipelines.
 */
package unnamed;

public final class ConfigFactory implements PluginFactory {

    public ConfigFactory(int unused) {
        this();
    }

    private ConfigFactory() {
    }

    @Override
    public final PluginKey getKey() {
        return ConfigPlugin.KEY;
    }

    @Override
    public final Object buildFrom(ErrorCallback block) {
        // The block fills a fresh builder, and only its settings and handlers carry into the
        // plugin.
        ConfigBuilder builder = new ConfigBuilder();
        block.invoke(builder);
        return new ConfigPlugin(builder.settings, builder.handlers);
    }

    @Override
    public final void applyTo(ClientScope scope, Object plugin) {
        ConfigPlugin config        = (ConfigPlugin) plugin;

        InterceptPhase.DEFAULT_MARKER.getClass();
        // All three interceptors share the same config object.
        scope.requestPipeline.intercept(InterceptPhase.STATE, new ConfigInterceptor(config, null, 0));

        TransformPhase.DEFAULT_MARKER.getClass();
        scope.sendPipeline.intercept(TransformPhase.STATE, new ConfigInterceptor(config, null, 1));

        LifecyclePhase.DEFAULT_MARKER.getClass();
        scope.responsePipeline.intercept(LifecyclePhase.STATE, new StateInterceptor(config, null, 3));
    }
}
