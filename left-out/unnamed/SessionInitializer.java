/*
 * Singleton plugin installer that casts the supplied continuation to a ResponseCallback, wraps it
 * in an InterceptorBlock and registers it on the client's response pipeline at the intercept
 * phase.
 */
package unnamed;

public final class SessionInitializer
        implements PluginInstaller {
    public static final SessionInitializer INSTANCE = new SessionInitializer();

    private SessionInitializer() {
    }

    @Override
    public final void install(PipelineClient installed, ContinuationBase onStart) {
        ResponseCallback sBlock = (ResponseCallback) onStart;
        final Pipeline client = installed.responsePipeline;
        ResponsePhases.Companion.getClass();
        client.intercept(ResponsePhases.INTERCEPT_PHASE, new InterceptorBlock(sBlock, null, 4));
    }
}
