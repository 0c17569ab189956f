/*
 * Declares the shape lookups a caller can make, returning appearance models by size, type, id
 * array, or empty.
 */
package unnamed;

import com.google.android.material.shape.ShapeAppearanceModel;

public interface ShapeSource {
    ShapeAppearanceModel[] getShapes();
    boolean hasShape();

    ShapeAppearanceModel roundedShape(float size);

    ShapeAppearanceModel shapeFor(ShapeType shapeType);

    ShapeAppearanceModel shapeForIds(int[] ids);

    ShapeAppearanceModel emptyShape();
}
