/*
 * Context element that pairs a key with a flow and passes lookup, key removal and combination to
 * shared helpers.
 */
package unnamed;

public final class KeyedContextElement implements ContextElement {
    public final ContextKey key;
    public final SuspendingFlow flow;

    public KeyedContextElement(ContextKey key, SuspendingFlow flow) {
        this.key = key;
        this.flow = flow;
    }

    @Override
    public final Object fold(Function2 operation, Object initial) {
        // A single element folds in one step: operation(initial, this).
        return operation.invoke(initial, this);
    }

    @Override
    public final ContextElement get(ContextKey key) {
        // Coroutines.get is given this element and the requested key.
        return Coroutines.get(this, key);
    }

    @Override
    public final ContextKey getKey() {
        return this.key;
    }

    @Override
    public final ExecutionContext minusKey(ContextKey key) {
        return Coroutines.minusKey(this, key);
    }

    @Override
    public final ExecutionContext plus(ExecutionContext context) {
        // Combination is done by SharedFunctions.plus with this element on the left.
        return SharedFunctions.plus(this, context);
    }
}
