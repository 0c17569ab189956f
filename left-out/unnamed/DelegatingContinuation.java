/*
 * Continuation that forwards every result to a wrapped continuation but reports its own context
 * instead of the delegate's. getCallerFrame returns the delegate as the caller frame only when it
 * is a CoroutineStackFrame, and null otherwise.
 */
package unnamed;

public final class DelegatingContinuation implements Continuation, CoroutineStackFrame {
    public final Continuation delegate;

    public final CoroutineContext context;

    public DelegatingContinuation(Continuation delegate, CoroutineContext context) {
        this.delegate = delegate;
        this.context = context;
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        Continuation continuation = delegate;
        return (continuation instanceof CoroutineStackFrame) ? (CoroutineStackFrame) continuation : null;
    }

    @Override
    public final CoroutineContext getContext() {
        return context;
    }

    @Override
    public final void resumeWith(Object result) {
        delegate.resumeWith(result);
    }
}
