/*
 * Measures a layout that ignores its children: the size is the exact width and height only when
 * the constraints fix them, otherwise 0, and no alignment lines are reported.
 */
package unnamed;

import java.util.List;

public final class BoxMeasurePolicy implements MeasurePolicy
{
    /**
     * Single shared instance, since the constructor is private.
     */
    public static final BoxMeasurePolicy INSTANCE = new BoxMeasurePolicy();

    @Override
    public final MeasureResult measure(MeasureScope measureScope, List measurables, long constraints) {
        int width = ConstraintUtils.hasFixedWidth(constraints) ?
                ConstraintUtils.getFixedWidth(constraints) :
                0;
        int height = ConstraintUtils.hasFixedHeight(constraints) ?
                ConstraintUtils.getFixedHeight(constraints) :
                0;
        return measureScope.layout(width, height, AlignmentLines.EMPTY,
                new LayoutPlacer(18));
    }

    private BoxMeasurePolicy() {}
}
