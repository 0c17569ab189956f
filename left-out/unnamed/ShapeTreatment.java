package unnamed;

import com.google.android.material.shape.ShapePath;

/**
 * Treatment for one edge of a shape; the default draws a straight line.
 */
public class ShapeTreatment {

    public void applyEdge(
            float length,
            float sum,
            float interpolation,
            ShapePath shapePath) {
        // The default ignores sum and interpolation and draws one straight line of the given
        // length.
        shapePath.oO0OO0Oo(length, 0.0F);
    }

    public boolean isRounded() {
        // True for RoundedShapeTreatment and its subclasses.
        return this instanceof RoundedShapeTreatment;
    }
}
