/*
 * Wraps another Emission.Source: format and scope come straight from the delegate, but content
 * length is reported as null in every case. The flow is built lazily on the first getFlow call
 * from a ClickAction bound to this wrapper. emitAll hands the stored callback and an emission
 * block tied to this wrapper to Logger3.collect.
 */
package unnamed;

public final class SourceWrapper extends Emission.Source {
    public final CallContext callback;
    public final SourceOptions options;
    public final Emission.Source delegate;
    public final Object flow$delegate;

    @Override
    public final QuotedFormat getFormat() {
        return this.delegate.getFormat();
    }

    @Override
    public final Long getContentLength() {
        // No length is reported for the wrapped content
        if (this.delegate.getContentLength() != null) {
            this.options.getClass();
        }
        return null;
    }

    @Override
    public final SourceScope getScope() {
        return this.delegate.getScope();
    }

    @Override
    public final SourceFlow getFlow() {
        return (SourceFlow) ((LazyValue) this.flow$delegate).getValue();
    }

    @Override
    public final Object emitAll(CoroutineOwner $this$emitAll, SuspendContinuation $completion) {
        Object result = Logger3.collect(this.callback, new SourceWrapper$emitAll$2(this, $this$emitAll, null), $completion);
        // If collect suspends, its marker is passed up unchanged; otherwise any result it returns
        // is dropped and Unit is returned.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public SourceWrapper(Emission.Source delegate, SourceOptions options, CallContext callback) {
        this.delegate = delegate;
        this.options = options;
        this.callback = callback;
        // With LazyThreadSafetyMode.NONE the first access takes no lock, and the flow value is
        // created on the first getFlow call rather than here.
        this.flow$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ClickAction(12, this));
    }
}
