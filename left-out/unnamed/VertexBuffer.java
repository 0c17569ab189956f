/*
 * Holds path commands with three arrays that each start at 32 slots, a used count that starts at
 * 0, and two bounds objects.
 */
package unnamed;

public final class VertexBuffer {
    public PathCommand[] commands = new PathCommand[32];
    public float[] values = new float[32];
    public byte[] verbs = new byte[32];
    public int size = 0;
    public final Bounds primaryBounds = BoundsFactory.create();
    public final Bounds secondaryBounds = BoundsFactory.create();
}
