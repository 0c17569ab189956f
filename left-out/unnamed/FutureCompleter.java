/*
 * Links a completer handle to its future and keeps either from being left pending when this object
 * is garbage collected. set stores a value by compare-and-set and then drops every reference.
 * finalize fails a completer future that is still pending, with a message that carries the tag. It
 * also resolves the delegate with null if set was never called.
 */
package unnamed;

public final class FutureCompleter
{
    public CancellationFuture delegate;
    public SafeFutureHandle completer;
    public Object tag;
    public boolean completed;
    
    public FutureCompleter() {
        this.delegate = CancellationFuture.create();
    }
    
    @Override
    public final void finalize() {
        final SafeFutureHandle completer = this.completer;
        if (completer != null && !completer.future.isDone()) {
            completer.setException(new FutureException("The completer object was garbage collected - this future would otherwise never complete. The tag was: " + this.tag, 4));
        }
        if (!this.completed) {
            final CancellationFuture delegate = this.delegate;
            if (delegate != null) {
                delegate.set(null);
            }
        }
    }
    
    public final void set(final Object o) {
        this.completed = true;
        final SafeFutureHandle completer = this.completer;
        if (completer != null) {
            final FutureDelegate future = completer.future;
            // A null result is stored as the NULL_VALUE sentinel, because the compare-and-set
            // expects a null slot to mean not yet completed.
            final Object value = o == null ? ResolvableFutureBase.NULL_VALUE : o;
            if (ResolvableFutureBase.ATOMIC_HELPER.casValue(future, null, value)) {
                ResolvableFutureBase.complete(future);
                // References are cleared only when this call won the compare-and-set; if a value
                // was already in place, they stay.
                this.tag = null;
                this.completer = null;
                this.delegate = null;
            }
        }
    }
}
