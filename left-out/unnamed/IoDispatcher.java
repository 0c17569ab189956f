/*
 * Coroutine dispatcher singleton that hands every block to the shared scheduler in
 * SchedulerRegistry, always with the second flag set. The two dispatch overrides differ only in
 * the third flag. limitedParallelism checks the count first. When the request reaches the
 * scheduler limit, it returns this dispatcher, or a named wrapper around it; otherwise it defers
 * to the base class.
 */
package unnamed;

public final class IoDispatcher extends kotlinx.coroutines.CoroutineDispatcher {
    public static final IoDispatcher INSTANCE = new IoDispatcher();

    private IoDispatcher() {}

    @Override
    public final void oO0oO0O(CallContext context, Runnable block) {
        SchedulerRegistry.INSTANCE.scheduler.dispatch(block, true, false);
    }

    @Override
    public final void oO0oO0OO(CallContext context, Runnable block) {
        SchedulerRegistry.INSTANCE.scheduler.dispatch(block, true, true);
    }

    @Override
    public final kotlinx.coroutines.CoroutineDispatcher limitedParallelism(int parallelism, String name) {
        DispatcherChecks.checkParallelism(parallelism);
        // For example, if maxParallelism were 8, a request for 8 or 10 returns this dispatcher or
        // its named wrapper, and a request for 4 goes to the base class.
        if (parallelism >= SchedulerLimits.maxParallelism) return (name != null) ? new NamedDispatcher(this, name) : this;
        return super.limitedParallelism(parallelism, name);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }
}
