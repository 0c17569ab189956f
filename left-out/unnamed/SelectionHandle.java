/*
 * Holds selection-handle size constants and an info tag, plus a helper that moves a packed point
 * up by one unit.
 */
package unnamed;

public abstract class SelectionHandle {
    public static final float HANDLE_SIZE = 25;
    public static final float HANDLE_RADIUS = HANDLE_SIZE;
    public static final InfoTag HANDLE_INFO = new InfoTag("SelectionHandleInfo");

    /**
     * The high 32 bits hold x and the low 32 bits hold y as float bits. Only y drops by 1, so (10,
     * 5) repacks as (10, 4).
     */
    public static final long shiftPacked(long packedOffset) {
        float x = Float.intBitsToFloat((int) (packedOffset >> 32));
        float y = Float.intBitsToFloat((int) (packedOffset & 0xFFFFFFFFL)) - 1.0f;

        long packedX = Float.floatToRawIntBits(x);
        long packedY = Float.floatToRawIntBits(y);
        return (packedX << 32) | (packedY & 0xFFFFFFFFL);
    }
}
