/*
 * Snapshot that allows reads but rejects any state write with IllegalStateException, and reports
 * no write observer. Its lifetime is reference counted: acquire and release adjust refCount, and a
 * count of zero deactivates it.
 */
package unnamed;

public final class ReadOnlySnapshot extends BaseSnapshot {
    public final ErrorCallback readObserver;
    /**
     * Starts at 1 for the creator, and each acquire needs a matching release.
     */
    public int refCount;

    public ReadOnlySnapshot(long id, InvalidSet invalid, ErrorCallback onReadOnly) {
        super(id, invalid);
        this.readObserver = onReadOnly;
        this.refCount = 1;
    }

    @Override
    public void dispose() {
        // The disposed check keeps a second dispose from releasing the creator's count again.
        if (!disposed) {
            release();
            super.dispose();
        }
    }

    @Override
    public ErrorCallback getReadObserver() {
        return this.readObserver;
    }

    @Override
    public ErrorCallback getWriteObserver() {
        return null;
    }

    @Override
    public void acquire() {
        int i = this.refCount;
        this.refCount = i + 1;
    }

    @Override
    public void release() {
        int refCount = --this.refCount;
        if (refCount == 0) {
            deactivate();
        }
    }

    @Override
    public void checkWritable(StateHolder holder) {
        throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
    }

    @Override
    public void onCommit() {}

    @Override
    public BaseSnapshot takeNestedSnapshot(ErrorCallback errorCallback) {
        SnapshotUtils.validateOpen(this);
        // The nested snapshot shares this id and invalid set, with both read observers merged.
        return new NestedSnapshot(id, invalid, SnapshotUtils.mergeReadObserver(errorCallback, readObserver, true), this);
    }

    @Override
    public boolean isReadOnly() {
        return true;
    }
}
