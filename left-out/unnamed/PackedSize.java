/*
 * Wraps two ints packed into one long, compares and hashes by the whole long, and prints them as
 * "first x second".
 */
package unnamed;

public final class PackedSize {
    public static final PackedSizeCompanion Companion = new PackedSizeCompanion(0);

    /**
     * 宽度 (int) 位于高 32 位，高度 (int) 位于低 32 位。
     */
    public final long packedValue;

    public PackedSize(long packedValue) {
        this.packedValue = packedValue;
    }

    public static final boolean isSameValue(long j, long j2) {
        return j == j2;
    }

    public static String formatPacked(long j) {
        StringBuilder sb = new StringBuilder();
        // The arithmetic shift and the int casts recover each half as a signed int:
        // 0x0000000A00000014 prints "10 x 20", and a low half of 0xFFFFFFFF prints as -1.
        sb.append((int) (j >> 32));
        sb.append(" x ");
        sb.append((int) (j & 4294967295L));
        return sb.toString();
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof PackedSize && packedValue == ((PackedSize) other).packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return formatPacked(this.packedValue);
    }
}
