/*
 * Spec wrapping one SnapshotValue. createState makes a fresh ValueSnapshotNode holding the value,
 * and applyState copies the value onto an existing node. Two specs are equal exactly when their
 * values are equal.
 */
package unnamed;

public final class ValueSnapshotKey extends Spec {
    public final SnapshotValue value;

    public ValueSnapshotKey(SnapshotValue value) {
        this.value = value;
    }

    @Override
    public State createState() {
        ValueSnapshotNode state = new ValueSnapshotNode();
        state.value = this.value;
        return state;
    }

    @Override
    public void applyState(State state) {
        // The cast fails for any state not made by a ValueSnapshotNode-producing spec.
        ValueSnapshotNode objBSnapshotKey = (ValueSnapshotNode) state;
        objBSnapshotKey.value = this.value;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        ValueSnapshotKey
                objASnapshotKey = null;
        if (object instanceof
                ValueSnapshotKey) objASnapshotKey =
                (ValueSnapshotKey) object;
        if (objASnapshotKey == null) {
            return false;
        }
        return Equality.areEqual(
                this.value,
                objASnapshotKey.value);
    }

    @Override
    public int hashCode() {
        // Uses value directly, so a null value throws here; hash and equality both depend only on
        // value.
        return this.value.hashCode();
    }
}
