/*
 * Shape helper whose corner geometry scales with the size and scale it is given.
 */
package unnamed;

public class TriangleEdgeTreatment extends ShapeHelper {
    public final float cornerSize;

    public TriangleEdgeTreatment() {
        this.cornerSize = -1.0f;
    }

    @Override
    public final void applyCornerSize(com.google.android.material.shape.oO0Oo0 path, float scale, float size) {
        // Example: size 8 and scale 0.5 give radius 4, so the second path call receives (4, 0),
        // because sin 90° is 1 and sin 0° is 0.
        float radius = size * scale;
        path.oO0OOO0(0.0f, radius, 180.0f, 90.0f);
        double d = radius;
        path.oO0OO0Oo((float) (Math.sin(Math.toRadians(90.0f)) * d), (float) (Math.sin(Math.toRadians(0.0f)) * d));
    }
}
