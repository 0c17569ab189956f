/*
 * Snapshot state record carrying content plus version and generation counters. assign copies all
 * three from another record, and create copies only the content into a new record for a snapshot
 * id, so version and generation start at 0.
 */
package unnamed;

public final class ValueStateRecord extends StateRecord {

    public int version;
    public int generation;
    public StateContent content;

    public ValueStateRecord(long id, StateContent content) {
        super(id);
        this.content = content;
    }

    @Override
    public final void assign(StateRecord stateRecord) {
        // The shared lock makes the three fields change together; the argument must be a
        // ValueStateRecord or the cast throws.
        synchronized (BuiltinSerializers.lock) {
            this.content = ((ValueStateRecord) stateRecord).content;
            this.generation = ((ValueStateRecord) stateRecord).generation;
            this.version = ((ValueStateRecord) stateRecord).version;
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public final StateRecord create() {
        return this.create(Snapshots.current().currentId());
    }

    @Override
    public final StateRecord create(long snapshotId) {
        return new ValueStateRecord(snapshotId, this.content);
    }
}
