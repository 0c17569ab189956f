/*
 * Keeps pending requests in an ObjectVector that starts with 16 slots. cancelAll cancels every
 * stored continuation, and the vector must be empty afterwards. resumeAll resumes each
 * continuation in order with the unit value, then clears the list.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class PendingRequestList {
    public final ObjectVector requests = new ObjectVector(new PendingRequest[16]);

    public final void cancelAll(CancellationException cause) {
        ObjectVector requests = this.requests;
        int size = requests.size;
        // The handles are copied first because cancelling must remove the entries from requests.
        // The vector is therefore not walked while it shrinks.
        CancellableHandle[] cancellables = new CancellableHandle[size];
        for (int i = 0; i < size; i++) {
            cancellables[i] = ((PendingRequest) requests.elements[i]).continuation;
        }
        for (CancellableHandle cancellable : cancellables) {
            cancellable.cancel(cause);
        }
        // If any request is still present after cancellation, an illegal-state error is raised
        // through Preconditions2.
        if (requests.size != 0) {
            Preconditions2.throwIllegalState("uncancelled requests present");
        }
    }

    public final void resumeAll() {
        ObjectVector requests = this.requests;
        // until(0, size) spans indices 0 to size-1. When size is 0, first is greater than last and
        // the loop is skipped.
        IntSpan range = RangeUtils.until(0, requests.size);
        int first = range.first;
        int last = range.last;
        if (first <= last) {
            while (true) {
                ContinuationHandle continuation = ((PendingRequest) requests.elements[first]).continuation;
                UnitValue unit = UnitValue.INSTANCE;
                int i = ResultValue.classInit;
                continuation.resumeWith(unit);
                if (first == last) {
                    break;
                }
                first++;
            }
        }
        // The list is cleared only after all continuations are resumed.
        requests.clear();
    }
}
