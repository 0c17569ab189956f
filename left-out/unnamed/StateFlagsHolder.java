/*
 * Holds two fixed handler singletons, the default task dispatcher and eight state fields that all
 * start as StateValue.EMPTY. It also keeps a public enabled flag that starts true and is reported
 * by isEnabled.
 */
package unnamed;

public final class StateFlagsHolder
        implements EnabledFlag {
    public final LoadCompleteHandler firstHandler;
    public final ErrorHandler secondHandler;
    public final TaskDispatcher dispatcher;
    public final StateValue emptyState;
    public final StateValue pendingState;
    public final StateValue readyState;
    public final StateValue loadingState;
    public final StateValue errorState;
    public final StateValue idleState;
    public final StateValue savedState;
    public final StateValue finalState;
    /**
     * Mutable and public, so isEnabled reflects any later assignment.
     */
    public boolean enabled;

    public StateFlagsHolder() {
        StateValue.Companion.getClass();
        this.firstHandler = LoadCompleteHandler.INSTANCE;
        this.secondHandler = ErrorHandler.INSTANCE;
        EnabledFlag.Companion.getClass();
        TaskDispatcher defaultDispatcher = DefaultDispatchers.DEFAULT;
        this.dispatcher = defaultDispatcher;
        this.emptyState = StateValue.EMPTY;
        // Each state copies the one before it, so all eight refer to the same EMPTY value.
        this.pendingState = this.emptyState;
        this.readyState = this.pendingState;
        this.loadingState = this.readyState;
        this.errorState = this.loadingState;
        this.idleState = this.errorState;
        this.savedState = this.idleState;
        this.finalState = this.savedState;
        this.enabled = true;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }
}
