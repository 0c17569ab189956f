/*
 * Immutable FlagBase holding a timeout in milliseconds and an enabled switch, built by passing 0
 * to the base constructor.
 */
package unnamed;

public final class TimedFlag extends FlagBase {
    public final long timeoutMillis;
    public final boolean enabled;

    public TimedFlag(long timeoutMillis, boolean enabled) {
        super(0);
        this.timeoutMillis = timeoutMillis;
        this.enabled = enabled;
    }
}
