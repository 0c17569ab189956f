/*
 * Abstract state offering active and enabled checks plus a reset operation.
 */
package unnamed;

public abstract class PendingState {
    public abstract boolean isActive();

    public abstract boolean isEnabled();

    public abstract void reset();
}
