/*
 * Singleton render phase that, on each invoke, builds a new ObservableContent symbol, inserts it
 * after the phase key in the context's state store and intercepts it with an ObservableBlock
 * wrapping the continuation.
 */
package unnamed;

public final class ObservableContentPhase implements RenderPhase {

    public static final ObservableContentPhase INSTANCE;

    @Override
    public void invoke(RenderContext context, ContinuationBase continuation) {
        Continuation block = (Continuation) continuation;
        ExpectedSymbol phase = new ExpectedSymbol("ObservableContent", 1);
        StateStore store = context.stateStore;
        store.insertPhaseAfter(RenderKeys.KEY_PHASE, phase);
        store.intercept(phase, new ObservableBlock(block, null, 0));
    }

    private ObservableContentPhase() {
    }
    static {
        INSTANCE = new ObservableContentPhase();
    }
}
