/*
 * Forwards each message to a LogOwner dispatcher created once per bridge.
 */
package unnamed;

public final class LogBridge implements Logger2 {
    public final LogTarget delegate = DispatcherFactory.createDispatcher(LogOwner.class);

    @Override public final void log(String message) {
        delegate.log(message);
    }
}
