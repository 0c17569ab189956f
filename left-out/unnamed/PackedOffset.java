/*
 * Value type wrapping one long that holds two 32-bit ints, the first in the high half and the
 * second in the low half, with static helpers that work on raw longs.
 */
package unnamed;

public final class PackedOffset {
    public static final OffsetCompanion Companion = new OffsetCompanion(0);
    public static final long Unspecified;
    public final long packedValue;

    static {
        Unspecified = 9223372034707292159L;
    }

    public PackedOffset(long value) {
        this.packedValue = value;
    }

    public static final boolean equals_impl0(long value, long other) {
        return value == other;
    }

    // Subtracts both packed 32-bit halves independently
    public static final long minus(long value, long other) {
        // Works like plus: (5, 1) minus (2, 3) gives (3, -2), and each half wraps on its own.
        return (long) ((int) (value >> 32) - (int) (other >> 32)) << 32
                | (int) (value & 0xffffffffL) - (int) (other & 0xffffffffL) & 0xffffffffL;
    }

    // Adds both packed 32-bit halves independently
    public static final long plus(long value, long other) {
        // For example, (1, 2) plus (3, -5) gives (4, -3); the low sum is masked to 32 bits before
        // the OR, so its sign bits never spill into the high half, and each half overflows alone
        // like an int.
        return (long) ((int) (value >> 32) + (int) (other >> 32)) << 32
                | (int) (value & 0xffffffffL) + (int) (other & 0xffffffffL) & 0xffffffffL;
    }

    public static String toString_impl(long value) {
        // Prints the halves as "(high, low)", so the result of the plus example reads "(4, -3)".
        return StringBuilderUtils.appendIntAndChar(new StringBuilder("(").append((int) (value >> 32)).append(", "), (int) (value & 0xffffffffL), ')');
    }

    /**
     * Compares only the raw longs; equals_impl0 applies the same test to unboxed values.
     */
    public final boolean equals(Object obj) {
        if (obj instanceof PackedOffset) {
            long other = ((PackedOffset) obj).packedValue;
            if (this.packedValue == other) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    public final String toString() {
        return toString_impl(this.packedValue);
    }
}
