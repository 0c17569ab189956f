/*
 * A time node that carries an extra long time. withTime builds a new node whose value is the given
 * time and which keeps this node's time. atNow passes in the scheduler's current time.
 */
package unnamed;

public final class TimestampNode extends TimeNode {
    public long time;

    public TimestampNode(long value, long time) {
        super(value);
        this.time = time;
    }

    @Override
    public final void copyFrom(TimeNode other) {
        // Only the extra time is copied, and the cast throws if the other node is not a
        // TimestampNode.
        this.time = ((TimestampNode) other).time;
    }

    @Override
    public final TimeNode atNow() {
        return withTime(Scheduler.current().now());
    }

    @Override
    public final TimeNode withTime(long time) {
        return new TimestampNode(time, this.time);
    }
}
