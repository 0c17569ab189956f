package unnamed;

/**
 * A value paired with a timestamp; copy takes the clock's current time and copyWithTime the given
 * timestamp, never the source's.
 */
public final class StampedValue extends TimedBase {

    public Object value;

    public StampedValue(final long timestamp, final Object value) {
        super(timestamp);
        this.value = value;
    }

    @Override
    public final void copyFrom(final TimedBase from) {
        // Throws ClassCastException unless the source is also a StampedValue; only the value is
        // copied and this object's timestamp stays unchanged.
        final StampedValue f = (StampedValue) from;
        value = f.value;
    }

    @Override
    public final TimedBase copy() {
        return new StampedValue(Clock.instance().nanoTime(), value);
    }

    @Override
    public final TimedBase copyWithTime(final long timestamp) {
        return new StampedValue(timestamp, value);
    }
}
