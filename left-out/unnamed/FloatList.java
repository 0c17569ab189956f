/*
 * Growable float array: values holds the elements and count the used slots, and snapshot returns a
 * copy of just those.
 */
package unnamed;

import java.util.Arrays;

public final class FloatList extends GrowableBuffer {

    @Override
    public final Object snapshot() {
        return Arrays.copyOf(values, count);
    }

    @Override
    public final void ensureCapacity(int i) {
        float[] capacity = this.values;
        if (capacity.length < i) {
            int doubled = capacity.length * 2;
            // Grows to at least double the old length: needing 10 from length 4 gives 10, needing
            // 5 gives 8.
            this.values = Arrays.copyOf(capacity, i < doubled ? doubled : i);
        }
    }

    public float[] values;
    public int count;

    @Override
    public final int size() {
        return count;
    }
}
