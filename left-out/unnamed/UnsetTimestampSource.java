/*
 * A single shared TimestampSource with no value of its own. It returns NaN as its default float
 * and null as its fallback. For the timestamp it reads the static Timestamp.value.
 */
package unnamed;

public final class UnsetTimestampSource implements TimestampSource {
    public static final UnsetTimestampSource INSTANCE = new UnsetTimestampSource();

    private UnsetTimestampSource() {
    }

    @Override
    public final float getDefaultFloat() {
        return Float.NaN;
    }

    @Override
    public final FallbackValue getFallback() {
        return null;
    }

    @Override
    public final long getTimestamp() {
        Timestamp.INSTANCE.getClass();
        return Timestamp.value;
    }
}
