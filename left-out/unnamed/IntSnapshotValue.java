/*
 * Holds an int index with a timestamp. next and withTime return new copies stamped with the
 * current time or a given time. copyFrom overwrites index from another instance.
 */
package unnamed;

public final class IntSnapshotValue extends SnapshotValue {

    public int index;

    public IntSnapshotValue(int i, long timestamp) {
        super(timestamp);
        this.index = i;
    }

    @Override
    public final void copyFrom(SnapshotValue other) {
        this.index = ((IntSnapshotValue) other).index;
    }

    @Override
    public final SnapshotValue next() {
        return withTime(TimeSource.getInstance().now());
    }

    @Override
    public final SnapshotValue withTime(long j) {
        return new IntSnapshotValue(this.index, j);
    }
}
