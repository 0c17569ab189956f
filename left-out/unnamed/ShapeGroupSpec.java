/*
 * Immutable description of a shape: animated type, fill color and start and end handles, a point
 * list, and stroke settings for line cap, line join, miter limit and reversal. createContent turns
 * it into drawable content by handing the drawable, the layer and this spec to a new
 * ShapeGroupContent; the composition argument is not passed on.
 */
package unnamed;

import java.util.ArrayList;

public final class ShapeGroupSpec implements ContentSpec {
    public final String name;
    public final boolean reversed;
    public final AnimatedValue shapeType;
    /**
     * Raw ArrayList kept by reference, so later changes the caller makes to that list are seen
     * through this field.
     */
    public final ArrayList points;
    public final AnimatedHandle startHandle, endHandle;
    public final AnimatedValue fillColor;

    public final int lineCap;
    public final int lineJoin;

    public final float miterLimit;

    public ShapeGroupSpec(String name, AnimatedValue shapeType, ArrayList points, AnimatedHandle startHandle, AnimatedHandle endHandle, AnimatedValue fillColor, int lineCap, int lineJoin, float miterLimit, boolean reversed) {
        this.name = name;
        this.shapeType = shapeType;
        this.points = points;
        this.startHandle = startHandle;
        this.endHandle = endHandle;
        this.fillColor = fillColor;
        this.lineCap = lineCap;
        this.lineJoin = lineJoin;
        this.miterLimit = miterLimit;
        this.reversed = reversed;
    }

    @Override
    public final DrawableContent createContent(AnimatedDrawable lottieDrawable, AnimationComposition composition, DrawLayer layer) {

        return new ShapeGroupContent(lottieDrawable, layer, this);
    }
}
