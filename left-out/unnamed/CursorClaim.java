/*
 * A one-slot claim on a ClaimCursor. claim records the cursor position as pendingOffset and lowers
 * minPosition to it. drain clears the slot and the batch, then returns the cursor's continuations
 * from that offset.
 */
package unnamed;

public final class CursorClaim extends ClaimBase {

    public ResumeHandle batch;
    public long pendingOffset = -1L;

    @Override
    public final boolean claim(Claimable claimTarget) {
        ClaimCursor cursor = (ClaimCursor) claimTarget;
        // A non-negative pendingOffset means a claim is outstanding, so a second claim fails until
        // drain resets the slot to -1.
        if (pendingOffset >= 0) return false;
        long offset = cursor.position;
        if (offset < cursor.minPosition) cursor.minPosition = offset;
        pendingOffset = offset;
        return true;
    }

    @Override
    public final Continuation[] drain(Claimable claimTarget) {
        ClaimCursor cursor = (ClaimCursor) claimTarget;
        long offset = pendingOffset;
        pendingOffset = -1L;
        batch = null;
        return cursor.takeFrom(offset);
    }
}
