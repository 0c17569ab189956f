/*
 * Shared zero-valued bounds: a PackedBounds built from 0 and the packed form of four zeros.
 */
package unnamed;

public abstract class ZeroConstants {
    public static final PackedBounds ZERO_SIZE = new PackedBounds(0);
    public static final long ZERO_PACKED = PackedBounds.pack(0, 0, 0, 0);
}
