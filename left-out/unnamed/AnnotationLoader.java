/*
 * Singleton plugin installer that casts the supplied continuation to a Handler2, wraps it in a
 * SuspendingBlock and registers it on the client's request pipeline at the intercept phase.
 */
package unnamed;

public final class AnnotationLoader
        implements PluginInstaller {
    public static final AnnotationLoader INSTANCE = new AnnotationLoader();

    private AnnotationLoader() {
    }

    @Override
    public final void install(PipelineClient installed, ContinuationBase onStart) {
        Handler2 contentViewModelStoreProvider = (Handler2) onStart;
        final Pipeline engine = installed.requestPipeline;
        RequestPhases.Companion.getClass();
        engine.intercept(RequestPhases.INTERCEPT_PHASE, new SuspendingBlock(contentViewModelStoreProvider, null, 8));
    }
}
