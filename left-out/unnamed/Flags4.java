/*
 * Shared empty constant plus three integer state codes: idle, running, done.
 */
package unnamed;

public abstract class Flags4 {
    public static final Empty EMPTY = new Empty(0);
    public static final int STATE_IDLE = 1;
    public static final int STATE_RUNNING = 2;
    public static final int STATE_DONE = 3;
}
