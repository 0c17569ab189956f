/*
 * Builds corner shapes with the same size on all four corners: a shared shape using a 50 percent
 * size, and on request a shape with a fixed size.
 */
package unnamed;

public abstract class CornerShapes {
    public static final ShapeCorners roundedCorners;

    static {
        int flags = CornerFlags.value;
        PercentCornerSize percentCornerSize = new PercentCornerSize(50);
        roundedCorners = new ShapeCorners(percentCornerSize, percentCornerSize, percentCornerSize, percentCornerSize);
    }

    /**
     * Each call creates a new ShapeCorners, and one DpCornerSize is shared by all four corners.
     */
    public static final ShapeCorners cornerShape(float size) {
        int flags = CornerFlags.value;
        DpCornerSize dpCornerSize = new DpCornerSize(size);
        return new ShapeCorners(dpCornerSize, dpCornerSize, dpCornerSize, dpCornerSize);
    }
}
