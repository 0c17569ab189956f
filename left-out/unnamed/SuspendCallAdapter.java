/*
 * Adapts a request call for a suspending service method. The call is wrapped by adapter, then
 * awaited with the continuation taken from the last argument. It uses awaitOptional when
 * suspending is set and await otherwise.
 */
package unnamed;

public final class SuspendCallAdapter extends ServiceMethodBase {
    public final CallAdapterBase adapter;
    public final boolean suspending;

    public SuspendCallAdapter(RequestFactory requestFactory, CallFactory callFactory, ValueConverter converter, CallAdapterBase adapter, boolean suspending) {
        super(requestFactory, callFactory, converter);
        this.adapter = adapter;
        this.suspending = suspending;
    }

    @Override
    public final Object adapt(RequestCall requestCall, Object[] args) {
        AdaptedCall adaptedCall = (AdaptedCall) this.adapter.wrap(requestCall);
        // The continuation must be the final argument; an empty args array throws
        // ArrayIndexOutOfBoundsException.
        SuspendContinuation continuation = (SuspendContinuation) args[args.length - 1];
        try {
            if (this.suspending) {
                return CallAwaits.awaitOptional(adaptedCall, continuation);
            }
            return CallAwaits.await(adaptedCall, continuation);
        } catch (VirtualMachineError | ThreadDeath | LinkageError e) {
            throw e;
        } catch (Throwable th) {
            // Any other throwable goes to suspendAndThrow with the continuation, and the method
            // returns COROUTINE_SUSPENDED instead of throwing.
            CallAwaits.suspendAndThrow(continuation, th);
            return CoroutineState.COROUTINE_SUSPENDED;
        }
    }
}
