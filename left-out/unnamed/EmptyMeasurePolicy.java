/*
 * Sizes a layout to the width and height read from its constraints, ignoring the child list, and
 * passes empty alignment lines plus one shared ConfigAction to the scope's layout call.
 */
package unnamed;

import java.util.List;

public final class EmptyMeasurePolicy implements MeasurePolicy {
    public static final EmptyMeasurePolicy INSTANCE = new EmptyMeasurePolicy();
    public static final ConfigAction cachedMeasure = new ConfigAction(12);

    private EmptyMeasurePolicy() {
    }

    @Override public final MeasureResult measure(MeasureScope scope, List list, long constraints) {
        int width = ConstraintUtils.widthOf(constraints);
        int height = ConstraintUtils.heightOf(constraints);
        return scope.layout(width, height, AlignmentLines.EMPTY, cachedMeasure);
    }
}
