/*
 * Measures a wrapped child inside padding. It reads four side offsets and rejects negative ones,
 * then shrinks the incoming constraints by the rounded padding and measures the child. It reports
 * its own size as the child size plus padding, clamped to the original constraints, and places the
 * child at the start and top offsets.
 */
package unnamed;

public final class PaddingModifier extends State
        implements MeasuringModifier {

    public LengthProvider paddingValues;

    /**
     * 用于自定义当前modifier的测量与布局逻辑.
     *
     * @param scope       当前测量作用域.
     * @param measurable  被修饰的组件对应的测量对象.
     * @param constraints 传入的测量条件.
     * @return 测量结果.
     */
    @Override
    public final MeasureResult measure(MeasureScope scope,
                                       MeasurableLayout measurable,
                                       long constraints) {
        // Start and end are resolved against the scope's layout direction, so in a right-to-left
        // layout start can be the right edge; top and bottom take no direction.
        float start = paddingValues.getStartOffset(scope.getLayoutDirection());
        float top = paddingValues.getTopOffset();
        float end = paddingValues.getEndOffset(scope.getLayoutDirection());
        float bottom = paddingValues.getBottomOffset();

        float REQUIRE_NONNEGATIVE = 0;
        // Non-short-circuit & runs all four comparisons, and any negative side reaches
        // ArgumentChecks.fail before any pixel rounding.
        if ((FloatUtils.compare(start, REQUIRE_NONNEGATIVE) >= 0 &
                FloatUtils.compare(top, REQUIRE_NONNEGATIVE) >= 0 &
                FloatUtils.compare(end, REQUIRE_NONNEGATIVE) >= 0 &
                FloatUtils.compare(bottom, REQUIRE_NONNEGATIVE) >= 0) == false) {
            ArgumentChecks.fail("Padding must be non-negative");
        }
        // Each side is rounded on its own before summing, so 1.4 and 1.4 give 1 + 1 = 2 pixels,
        // not a rounded 2.8 = 3.
        int startPx = scope.roundToPixels(start);
        int horizontal = startPx + scope.roundToPixels(end);
        int topPx = scope.roundToPixels(top);
        int vertical = topPx + scope.roundToPixels(bottom);

        // 将约束中移除padding的长宽后测量
        long subConstraints = ConstraintsUtils.offset(
                constraints, -horizontal, -vertical);
        Constraints placeable = measurable.measure(subConstraints);

        // 为包含padding的长宽赋值
        int width = ConstraintsUtils.constrainWidth(
                placeable.width + horizontal, constraints);
        // Child size plus padding is clamped back into the original constraints, e.g. a child
        // width of 100 with 16 horizontal padding gives 116 unless the maximum width is smaller.
        int height = ConstraintsUtils.constrainHeight(
                placeable.height + vertical, constraints);
        // The child is offset by startPx and topPx, matching the space taken from the constraints
        // on those sides.
        return scope.layout(width, height, AlignmentLines.NONE,
                new PlaceChildAction(placeable, startPx, topPx, 2));
    }
}
