/*
 * Keeps a stream's running total and acknowledged counts, guarded by the counter's own lock.
 * addCounts applies both changes and checks them, and getUnacknowledged returns the difference
 * between them.
 */
package unnamed;

public final class WindowCounter {
    public final int streamId;
    public long total;
    public long acknowledged;

    public WindowCounter(int streamId) {
        this.streamId = streamId;
    }

    /**
     * Bit 1 of defaults zeroes totalDelta and bit 2 zeroes acknowledgedDelta. For example, with
     * total 100 and acknowledged 40, calling with (50, 30, 1) leaves total at 100, raises
     * acknowledged to 70, and leaves 30 unacknowledged.
     */
    public static void addCounts(WindowCounter windowCounter, long totalDelta, long acknowledgedDelta, int defaults) {
        if ((defaults & 1) != 0) {
            totalDelta = 0;
        }
        if ((defaults & 2) != 0) {
            acknowledgedDelta = 0;
        }
        // Locks the same monitor as the synchronized getUnacknowledged, so that reader never sees
        // just one of the two fields updated.
        synchronized (windowCounter) {
            boolean valid = true;
            // Both deltas must be non-negative, or it throws IllegalStateException.
            if (totalDelta >= 0) {
                if (acknowledgedDelta < 0) {
                    valid = false;
                }
                if (!valid) {
                    throw new IllegalStateException("Check failed.".toString());
                }
                long newTotal = windowCounter.total + totalDelta;
                windowCounter.total = newTotal;
                windowCounter.acknowledged += acknowledgedDelta;
                // After adding, acknowledged may not exceed total; for example, total 100 plus 10
                // with acknowledged 40 plus 80 gives 120 > 110, which throws.
                if (windowCounter.acknowledged > newTotal) {
                    throw new IllegalStateException("Check failed.".toString());
                }
            } else {
                throw new IllegalStateException("Check failed.".toString());
            }
        }
    }

    /**
     * Never negative while every update has gone through the checks in addCounts.
     */
    public final synchronized long getUnacknowledged() {
        return this.total - this.acknowledged;
    }

    @Override
    public final String toString() {
        return "WindowCounter(streamId=" + this.streamId + ", total=" + this.total + ", acknowledged=" + this.acknowledged + ", unacknowledged=" + getUnacknowledged() + ")";
    }
}
