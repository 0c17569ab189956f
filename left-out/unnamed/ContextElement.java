/*
 * A context entry that wraps a CallContext and reports one shared KEY for every instance. fold
 * passes the accumulator and this entry to the given function, and get, minusKey and plus hand off
 * to shared helpers.
 */
package unnamed;

public final class ContextElement implements ContextEntry {
	public static final EmptyMarker KEY = new EmptyMarker(0);
	public final CallContext element;

	public ContextElement(CallContext context) {
		this.element = context;
	}

	@Override
	public final ContextKey getKey() {
		return KEY;
	}

	@Override
	public final Object fold(Function2 function2, Object obj) {
		return function2.invoke(obj, this);
	}

	@Override
	public final CallContext minusKey(ContextKey key) {
		return Coroutines.minusKey(this, key);
	}

	@Override
	public final CallContext plus(CallContext context) {
		return Combiners.plus(this, context);
	}

	@Override
	public final ContextEntry get(ContextKey key) {
		return Coroutines.get(this, key);
	}
}
