package unnamed;

/**
 * Not abstract, so it can be used directly as a no-op helper.
 */
public class ShapeHelper {

    // Does nothing by default; subclasses override it.
    public void applyCornerSize(com.google.android.material.shape.oO0Oo0 shapeAppearanceModel, float shapeRadius, float shadowRadius) {
    }
}
