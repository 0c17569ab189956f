/*
 * Singleton render phase that inserts the shared AFTER_RENDER symbol after the phase key in the
 * context's state store and intercepts it with a SuspendingBlock around the continuation.
 */
package unnamed;

public final class AfterRenderPhase implements RenderPhase {

    public static final AfterRenderPhase INSTANCE = new AfterRenderPhase();
    public static final ExpectedSymbol AFTER_RENDER = new ExpectedSymbol("AfterRender", 1);

    @Override
    public void invoke(RenderContext context, ContinuationBase continuation) {
        Continuation block = (Continuation) continuation;
        StateStore store = context.stateStore;
        store.insertPhaseAfter(RenderKeys.KEY_PHASE, AFTER_RENDER);
        store.intercept(AFTER_RENDER, new SuspendingBlock(block, null, 1));
    }

    private AfterRenderPhase() {
    }
}
