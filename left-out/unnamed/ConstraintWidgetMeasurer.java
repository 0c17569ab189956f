/*
 * Turns a constraint solver's request to size one child widget into Android measure specs,
 * measures the backing View, and writes width, height and baseline back into the shared result
 * object. The caller fills the padding and parent spec fields first, and measureChild builds the
 * child's specs from them and from the behaviour and dimension already in the result. A stored
 * size is reused when optimisation flag 256 is set and the last specs still fit. Otherwise the
 * view is measured, clamped to min and max sizes, and possibly resized from a dimension ratio,
 * then measured again if either side moved.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintWidgetMeasurer {

    /* ----------------------------------- Variable ----------------------------------- */

    public final ConstraintLayout primaryLayout;
    public final ConstraintLayout secondaryLayout;

    /**
     * These are set by the caller before measuring. paddingTop plus paddingBottom form the
     * vertical padding, while paddingWidth alone forms the horizontal padding.
     */
    public int paddingTop;
    public int paddingBottom;
    /**
     * The parent's own measure specs, from which the wrap-content and match-parent child specs are
     * derived.
     */
    public int widthSpec;
    public int heightSpec;
    public int paddingHeight;
    public int paddingWidth;

    public ConstraintWidgetMeasurer(ConstraintLayout primaryLayout, ConstraintLayout secondaryLayout) {
        this.primaryLayout = primaryLayout;
        this.secondaryLayout = secondaryLayout;
    }

    /**
     * Returns whether a child last measured with childSpec would measure the same under
     * resolvedSpec. Identical specs match. Otherwise only an EXACTLY resolved spec (1073741824 is
     * View.MeasureSpec.EXACTLY) can match, and only if the old spec was AT_MOST
     * (Integer.MIN_VALUE) or UNSPECIFIED (0) and the exact size equals newSize. For example, old
     * AT_MOST 500 with new EXACTLY 320 and newSize 320 matches.
     */
    public static boolean isMeasureSpecCompatible(int childSpec, int resolvedSpec, int newSize) {
        if (childSpec == resolvedSpec) {
            return true;
        }
        int childSpecMode = View.MeasureSpec.getMode(childSpec);
        int resolvedSpecMode = View.MeasureSpec.getMode(resolvedSpec);
        int resolvedSpecSize = View.MeasureSpec.getSize(resolvedSpec);
        if (resolvedSpecMode == 1073741824) {
            if ((childSpecMode == Integer.MIN_VALUE || childSpecMode == 0) && newSize == resolvedSpecSize) {
                return true;
            }
            return false;
        }
        return false;
    }

    public final void measureChild(LayoutWidget widget, MeasureResult result) {
        if (widget == null) {
            return;
        }
        Anchor right = widget.rightAnchor;
        Anchor left = widget.leftAnchor;

        // A GONE view takes no space, so zero sizes are reported without measuring it.
        if (widget.visibility == View.GONE) {
            result.measuredWidth = 0;
            result.measuredHeight = 0;
            result.measuredBaseline = 0;
            return;
        }
        // A widget without a parent leaves the result untouched.
        if (null == widget.parent) {
            return;
        }

        SharedValueRegistry sharedValues = ConstraintLayout.sSharedValues;
        int horizontalBehavior = result.horizontalBehavior;
        int verticalBehavior = result.verticalBehavior;
        int horizontalDimension = result.horizontalDimension;
        int verticalDimension = result.verticalDimension;
        int heightPadding = this.paddingTop + this.paddingBottom;
        int widthPadding = this.paddingWidth;
        View view = widget.view;

        // Ordinal 0 uses the given dimension exactly, and 1 and 2 ask for wrap-content (-2) within
        // the parent spec. Ordinal 3 asks for match-parent (-1) with the margins added to the
        // padding. Any other value yields spec 0, which is UNSPECIFIED with size 0.
        int horizontalOrdinal = EnumOrdinals.ordinal(horizontalBehavior);
        int horizontalSpec;
        if (horizontalOrdinal == 0) {
            horizontalSpec = View.MeasureSpec.makeMeasureSpec(horizontalDimension, View.MeasureSpec.EXACTLY);
        } else if (horizontalOrdinal == 1) {
            horizontalSpec = ViewGroup.getChildMeasureSpec(this.widthSpec, widthPadding, -2);
        } else if (horizontalOrdinal == 2) {
            horizontalSpec = ViewGroup.getChildMeasureSpec(this.widthSpec, widthPadding, -2);
            boolean shouldDoWrap = widget.horizontalMatchMode == 1;
            int measureMode = result.measureMode;
            if (measureMode == 1 || measureMode == 2) {
                boolean sameHeight = view.getMeasuredHeight() == widget.getHeight();
                // In measure mode 1 or 2, the wrap spec is replaced by the widget's current width
                // as EXACTLY. The exception is mode 1 with wrap match mode requested, the view's
                // measured height differing from the widget's, and the width unresolved.
                if (result.measureMode == 2 || !shouldDoWrap || shouldDoWrap && sameHeight || widget.isHorizontalResolved()) {
                    horizontalSpec = View.MeasureSpec.makeMeasureSpec(widget.getWidth(), View.MeasureSpec.EXACTLY);
                }
            }
        } else if (horizontalOrdinal == 3) {
            // A missing anchor contributes no margin; with both present, the left and right
            // margins are added to the horizontal padding.
            int leftMargin = left != null ? left.margin : 0;
            horizontalSpec = ViewGroup.getChildMeasureSpec(this.widthSpec,
                    widthPadding + (right != null ? leftMargin + right.margin : leftMargin), -1);
        } else {
            horizontalSpec = 0;
        }

        int verticalOrdinal = EnumOrdinals.ordinal(verticalBehavior);
        int verticalSpec;
        if (verticalOrdinal == 0) {
            verticalSpec = View.MeasureSpec.makeMeasureSpec(verticalDimension, View.MeasureSpec.EXACTLY);
        } else if (verticalOrdinal == 1) {
            verticalSpec = ViewGroup.getChildMeasureSpec(this.heightSpec, heightPadding, -2);
        } else if (verticalOrdinal == 2) {
            // Mirrors the horizontal case with width and height swapped.
            verticalSpec = ViewGroup.getChildMeasureSpec(this.heightSpec, heightPadding, -2);
            boolean shouldDoWrap = widget.verticalMatchMode == 1;
            int measureMode = result.measureMode;
            if (measureMode == 1 || measureMode == 2) {
                boolean sameWidth = view.getMeasuredWidth() == widget.getWidth();
                if (result.measureMode == 2 || !shouldDoWrap || shouldDoWrap && sameWidth || widget.isVerticalResolved()) {
                    verticalSpec = View.MeasureSpec.makeMeasureSpec(widget.getHeight(), View.MeasureSpec.EXACTLY);
                }
            }
        } else if (verticalOrdinal == 3) {
            int topMargin = left != null ? widget.topAnchor.margin : 0;
            verticalSpec = ViewGroup.getChildMeasureSpec(this.heightSpec,
                    heightPadding + (right != null ? topMargin + widget.bottomAnchor.margin : topMargin), -1);
        } else {
            verticalSpec = 0;
        }

        WidgetContainer container = (WidgetContainer) widget.parent;
        ConstraintLayout layout = this.primaryLayout;
        // reuse the previous measurement when the cached specs still apply
        if (container != null && Bits.hasFlag(layout.mOptimizationLevel, 256)
                && view.getMeasuredWidth() == widget.getWidth()
                && view.getMeasuredWidth() < container.getWidth()
                && view.getMeasuredHeight() == widget.getHeight()
                && view.getMeasuredHeight() < container.getHeight()
                && view.getBaseline() == widget.baseline
                && !widget.hasDependents()
                && isMeasureSpecCompatible(widget.lastHorizontalSpec, horizontalSpec, widget.getWidth())
                && isMeasureSpecCompatible(widget.lastVerticalSpec, verticalSpec, widget.getHeight())) {
            // All cache checks passed, so the widget's stored size and baseline are returned as
            // they are and the view is not measured again.
            result.measuredWidth = widget.getWidth();
            result.measuredHeight = widget.getHeight();
            result.measuredBaseline = widget.baseline;
            return;
        }

        boolean horizontalMatchConstraints = horizontalBehavior == 3;
        boolean verticalMatchConstraints = verticalBehavior == 3;
        boolean verticalDimensionKnown = verticalBehavior == 4 || verticalBehavior == 1;
        boolean horizontalDimensionKnown = horizontalBehavior == 4 || horizontalBehavior == 1;
        // A ratio applies only to a side whose behaviour is 3, and only when the widget has a
        // positive dimension ratio.
        boolean horizontalUseRatio = horizontalMatchConstraints && widget.dimensionRatio > 0.0F;
        boolean verticalUseRatio = verticalMatchConstraints && widget.dimensionRatio > 0.0F;
        // Without a backing view nothing can be measured, so the result keeps whatever it held.
        if (view == null) {
            return;
        }
        ChildLayoutParams layoutParams = (ChildLayoutParams) view.getLayoutParams();
        int measureMode = result.measureMode;
        int baseline;
        int height;
        int width;
        // Outside measure modes 1 and 2, when both sides have behaviour 3 with match mode 0, the
        // view is not measured and zero width, height and baseline are reported.
        if (measureMode != 1 && measureMode != 2 && horizontalMatchConstraints && widget.horizontalMatchMode == 0
                && verticalMatchConstraints && widget.verticalMatchMode == 0) {
            baseline = 0;
            height = 0;
            width = 0;
        } else {
            // Overlay views are measured through their own widget-aware method, and every other
            // view uses View.measure.
            if (view instanceof ConstraintOverlayView && widget instanceof OverlayWidget) {
                OverlayWidget overlayWidget = (OverlayWidget) widget;
                ((ConstraintOverlayView) view).measureWidget(overlayWidget, horizontalSpec, verticalSpec);
            } else {
                view.measure(horizontalSpec, verticalSpec);
            }
            // The specs are stored so the cache check above can compare against them on the next
            // pass.
            widget.lastHorizontalSpec = horizontalSpec;
            widget.lastVerticalSpec = verticalSpec;
            widget.measureRequested = false;
            int measuredWidth = view.getMeasuredWidth();
            int measuredHeight = view.getMeasuredHeight();
            baseline = view.getBaseline();
            // A positive minimum or maximum clamps the measured size, and a value of 0 or less
            // means no bound.
            int minWidth = widget.minWidth;
            if (minWidth > 0) {
                width = Math.max(minWidth, measuredWidth);
            } else {
                width = measuredWidth;
            }
            int maxWidth = widget.maxWidth;
            if (maxWidth > 0) {
                width = Math.min(maxWidth, width);
            }
            int minHeight = widget.minHeight;
            if (minHeight > 0) {
                height = Math.max(minHeight, measuredHeight);
            } else {
                height = measuredHeight;
            }
            int maxHeight = widget.maxHeight;
            if (maxHeight > 0) {
                height = Math.min(maxHeight, height);
            }
            // derive the constrained side from the dimension ratio
            if (!Bits.hasFlag(layout.mOptimizationLevel, 1)) {
                // With optimisation flag 1 clear, the ratio side is derived from the other side
                // and rounded to the nearest integer. Height 100 with ratio 1.5 gives width
                // (int)(150.0 + 0.5) = 150, and width 200 with ratio 1.5 gives height (int)(133.33
                // + 0.5) = 133.
                if (horizontalUseRatio && verticalDimensionKnown) {
                    width = (int) (height * widget.dimensionRatio + 0.5F);
                } else if (verticalUseRatio && horizontalDimensionKnown) {
                    height = (int) (width / widget.dimensionRatio + 0.5F);
                }
            }
            // If clamping or the ratio moved either side, that side is pinned with an EXACTLY spec
            // and the view is measured a second time, so the view's own size agrees with the
            // reported one.
            if (measuredWidth != width || measuredHeight != height) {
                if (measuredWidth != width) {
                    horizontalSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
                }
                if (measuredHeight != height) {
                    verticalSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
                }
                view.measure(horizontalSpec, verticalSpec);
                widget.lastHorizontalSpec = horizontalSpec;
                widget.lastVerticalSpec = verticalSpec;
                widget.measureRequested = false;
                width = view.getMeasuredWidth();
                height = view.getMeasuredHeight();
                baseline = view.getBaseline();
            }
        }
        // A baseline of -1 means the view reports none, but layout params flagged helped force
        // hasBaseline to true.
        boolean hasBaseline = baseline != -1;
        // changed tells the solver that the size differs from the dimension it asked for; a new
        // valid baseline also sets it.
        result.changed = width != result.horizontalDimension || height != result.verticalDimension;
        if (layoutParams.helped) {
            hasBaseline = true;
        }
        if (hasBaseline && baseline != -1 && widget.baseline != baseline) {
            result.changed = true;
        }
        result.measuredWidth = width;
        result.measuredHeight = height;
        result.hasBaseline = hasBaseline;
        result.measuredBaseline = baseline;
    }
}
