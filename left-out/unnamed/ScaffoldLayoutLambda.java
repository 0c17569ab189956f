/*
 * Implements the scaffold's measure-and-place step as a two-argument function whose Object fields
 * hold different things per id. For id 1, invoke measures top bar, snackbar, fab and bottom bar,
 * works out the fab's left edge and bottom offset and the snackbar's bottom offset, writes the
 * content padding into the insets provider's state, and only then measures the main content. All
 * placeables and offsets go into a ScaffoldPlacementBlock handed to measureScope.layout at the
 * full incoming size. For id 0, the ScaffoldPlacer arguments are kept and passed back to place.
 */
package unnamed;

// Shared lambda body: id 0 re-invokes the scaffold placer, id 1 measures and places the scaffold slots
public final class ScaffoldLayoutLambda implements Function2 {

    /**
     * Only 0 selects the place branch; 1 and any other value run the measuring branch.
     */
    public final int id;

    public final Object receiver;

    public final Object topBar;

    public final Object snackbar;

    public final Object fab;

    public final Object bottomBar;

    public final Object contentPadding;

    /**
     * Holds the changed bits when id is 0 and the fab position code when id is 1.
     */
    public final int fabPosition;

    /**
     * Holds a Boolean flag when id is 0 and the main content slot when id is 1.
     */
    public final Object content;

    @Override
    public final Object invoke(Object arg, Object arg2) {
        switch (this.id) {
            case 0: {
                ScaffoldPlacer scaffoldPlacer = (ScaffoldPlacer) this.receiver;
                Boolean bool = (Boolean) this.content;
                Composer composer = (Composer) arg;
                // The stored changed value goes through ClampKt.normalize, then its lowest bit is
                // forced on before place is called again with the stored arguments.
                int changed = ClampKt.normalize(this.fabPosition) | 1;
                scaffoldPlacer.place(this.topBar, this.snackbar, bool, this.fab, this.bottomBar, this.contentPadding, composer, changed);
                return UnitValue.INSTANCE;
            }
            default: {
                ProcessorInterface processorInterface = (ProcessorInterface) this.receiver;
                Function2 topBarSlot = (Function2) this.topBar;
                Function2 snackbarSlot = (Function2) this.snackbar;
                Function2 fabSlot = (Function2) this.fab;
                Function2 bottomBarSlot = (Function2) this.bottomBar;
                InsetsProvider insetsProvider = (InsetsProvider) this.contentPadding;
                Function2 contentSlot = (Function2) this.content;
                MeasureScope measureScope = (MeasureScope) arg;
                ConstraintUtils constraintUtils = (ConstraintUtils) arg2;
                float fabSpacing = ScaffoldDimens.FAB_SPACING;
                int width = ConstraintUtils.getWidth(constraintUtils.packed);
                int height = ConstraintUtils.getHeight(constraintUtils.packed);
                // One set of constraints serves the top bar, the bottom bar and the main content.
                // The snackbar and the fab get a shifted copy below.
                long looseConstraints = ConstraintUtils.copy(constraintUtils.packed, 0, 0, 0, 0, 10);
                int startInset = processorInterface.getStartInset(measureScope, measureScope.getLayoutDirection());
                int endInset = processorInterface.getEndInset(measureScope, measureScope.getLayoutDirection());
                int bottomInset = processorInterface.getBottomInset(measureScope);
                MeasuredSlot topBarPlaceable = ((Measurable) Measurables.first(measureScope.layoutId(topBarSlot, ScaffoldSlot.TopBar))).measure(looseConstraints);
                Measurable snackbarMeasurable = (Measurable) Measurables.first(measureScope.layoutId(snackbarSlot, ScaffoldSlot.Snackbar));
                // The offsets are negative sums of insets: start 16, end 8 and bottom 24 px give
                // -24 horizontally and -24 vertically, for both the snackbar and the fab.
                int horizontalOffset = -startInset - endInset;
                int verticalOffset = -bottomInset;
                MeasuredSlot snackbarPlaceable = snackbarMeasurable.measure(Offsets.offset(looseConstraints, horizontalOffset, verticalOffset));
                MeasuredSlot fabPlaceable = ((Measurable) Measurables.first(measureScope.layoutId(fabSlot, ScaffoldSlot.Fab))).measure(Offsets.offset(looseConstraints, horizontalOffset, verticalOffset));
                int fabWidth = fabPlaceable.width;
                int position = this.fabPosition;
                FabBounds fabBounds;
                // A fab that measures 0 by 0 counts as absent: fabBounds stays null, and so does
                // the fab offset below.
                if (fabWidth == 0 && fabPlaceable.height == 0) {
                    fabBounds = null;
                } else {
                    int fabHeight = fabPlaceable.height;
                    FabPlacement.INSTANCE.getClass();
                    int spacingPx;
                    int fabLeft;
                    int endSpacingPx;
                    // Position 0 puts the fab at the start edge. In LTR its left is spacing plus
                    // start inset, e.g. 48 + 0 = 48; in RTL it is width minus spacing, fab width
                    // and end inset, e.g. 1080 - 48 - 168 - 0 = 864.
                    if (position == 0) {
                        if (measureScope.getLayoutDirection() == LayoutDirection.Ltr) {
                            spacingPx = measureScope.toPx(fabSpacing);
                            fabLeft = spacingPx + startInset;
                        } else {
                            endSpacingPx = measureScope.toPx(fabSpacing);
                            fabLeft = width - endSpacingPx - fabWidth - endInset;
                        }
                    } else if (position != FabPlacement.InlineEndAligned && position != FabPlacement.InlineCenterAligned) {
                        fabLeft = (width - fabWidth + startInset - endInset) / 2;
                    } else if (measureScope.getLayoutDirection() != LayoutDirection.Ltr) {
                        spacingPx = measureScope.toPx(fabSpacing);
                        fabLeft = spacingPx + startInset;
                    } else {
                        endSpacingPx = measureScope.toPx(fabSpacing);
                        fabLeft = width - endSpacingPx - fabWidth - endInset;
                    }
                    fabBounds = new FabBounds(fabLeft, fabHeight, 2);
                }
                MeasuredSlot bottomBarPlaceable = ((Measurable) Measurables.first(measureScope.layoutId(bottomBarSlot, ScaffoldSlot.BottomBar))).measure(looseConstraints);
                int bottomBarWidth = bottomBarPlaceable.width;
                int snackbarOffset = 0;
                int bottomBarEmpty;
                // A bottom bar that measures 0 by 0 counts as empty. The fab offset, the snackbar
                // offset and the bottom padding then use the bottom inset instead of the bar
                // height.
                if (bottomBarWidth == 0 && bottomBarPlaceable.height == 0) {
                    bottomBarEmpty = 1;
                } else {
                    bottomBarEmpty = 0;
                }
                Integer fabOffsetFromBottom;
                if (fabBounds != null) {
                    int fabBoundsHeight = fabBounds.height;
                    int base;
                    int spacing;
                    // With a bottom bar and a position other than InlineCenterAligned, the fab
                    // sits above the bar: 200 bar + 168 fab + 48 spacing = 416 from the bottom.
                    // Otherwise it is spacing + fab height + bottom inset, e.g. 48 + 168 + 24 =
                    // 240.
                    if (bottomBarEmpty == 0) {
                        FabPlacement.INSTANCE.getClass();
                        if (position != FabPlacement.InlineCenterAligned) {
                            base = bottomBarPlaceable.height + fabBoundsHeight;
                            spacing = measureScope.toPx(fabSpacing);
                        } else {
                            base = measureScope.toPx(fabSpacing) + fabBoundsHeight;
                            spacing = processorInterface.getBottomInset(measureScope);
                        }
                    } else {
                        base = measureScope.toPx(fabSpacing) + fabBoundsHeight;
                        spacing = processorInterface.getBottomInset(measureScope);
                    }
                    fabOffsetFromBottom = spacing + base;
                } else {
                    fabOffsetFromBottom = null;
                }
                int snackbarHeight = snackbarPlaceable.height;
                // A zero-height snackbar keeps offset 0. Otherwise the offset is the fab offset
                // (or, without a fab, the bottom bar height, or else the bottom inset) plus the
                // snackbar's own height: no fab, bar 200 and snackbar 144 give 344.
                if (snackbarHeight != 0) {
                    int bottomOffset;
                    if (fabOffsetFromBottom != null) {
                        bottomOffset = fabOffsetFromBottom;
                    } else {
                        Integer bottomBarHeight = bottomBarPlaceable.height;
                        if (bottomBarEmpty != 0) {
                            bottomBarHeight = null;
                        }
                        bottomOffset = bottomBarHeight != null ? bottomBarHeight.intValue() : processorInterface.getBottomInset(measureScope);
                    }
                    snackbarOffset = bottomOffset + snackbarHeight;
                }
                // Top padding is the top bar height in dp, or the top inset when the top bar
                // measures 0 by 0.
                float topPadding = topBarPlaceable.width == 0 && topBarPlaceable.height == 0
                        ? measureScope.toDp(processorInterface.getTopInset(measureScope))
                        : measureScope.toDp(topBarPlaceable.height);
                float bottomPadding = bottomBarEmpty != 0
                        ? measureScope.toDp(processorInterface.getBottomInset(measureScope))
                        : measureScope.toDp(bottomBarPlaceable.height);
                LayoutDirection layoutDirection = measureScope.getLayoutDirection();
                LayoutDirection ltr = LayoutDirection.Ltr;
                // In RTL, left padding comes from the end inset and right padding from the start
                // inset, so start and end follow the layout direction.
                float leftPadding = layoutDirection == ltr
                        ? measureScope.toDp(processorInterface.getStartInset(measureScope, layoutDirection))
                        : measureScope.toDp(processorInterface.getEndInset(measureScope, layoutDirection));
                LayoutDirection endDirection = measureScope.getLayoutDirection();
                float rightPadding = endDirection == ltr
                        ? measureScope.toDp(processorInterface.getEndInset(measureScope, endDirection))
                        : measureScope.toDp(processorInterface.getStartInset(measureScope, endDirection));
                // The padding is stored in the insets provider's state before the content is
                // measured, so that measure sees the padding of this pass.
                ContentPadding padding = new ContentPadding(leftPadding, topPadding, rightPadding, bottomPadding);
                ((StateValue) insetsProvider.state).setValue(padding);
                MeasuredSlot contentPlaceable = ((Measurable) Measurables.first(measureScope.layoutId(contentSlot, ScaffoldSlot.MainContent))).measure(looseConstraints);
                int layoutWidth;
                int layoutHeight;
                // The layout takes the full incoming width and height. The placement block
                // receives every placeable along with the snackbar offset, the fab bounds and the
                // fab's bottom offset; the fab bounds and offset are null when there is no fab.
                ScaffoldPlacementBlock placementBlock = new ScaffoldPlacementBlock(contentPlaceable, topBarPlaceable,
                        snackbarPlaceable, layoutWidth = width, processorInterface, measureScope, layoutHeight = height,
                        snackbarOffset, bottomBarPlaceable, fabBounds, fabPlaceable, fabOffsetFromBottom);
                return measureScope.layout(layoutWidth, layoutHeight, EmptyAlignmentMap.INSTANCE, placementBlock);
            }
        }
    }

    /**
     * Constructor for id 0: flag is kept in content and changed in fabPosition, and invoke reads
     * both back for id 0.
     */
    public ScaffoldLayoutLambda(ScaffoldPlacer scaffoldPlacer, Object topBar, Object snackbar, Boolean flag, Object fab, Object bottomBar, Object contentPadding, int changed) {
        this.id = 0;
        this.receiver = scaffoldPlacer;
        this.topBar = topBar;
        this.snackbar = snackbar;
        this.content = flag;
        this.fab = fab;
        this.bottomBar = bottomBar;
        this.contentPadding = contentPadding;
        this.fabPosition = changed;
    }

    /**
     * Constructor for id 1: each slot must be a Function2 and contentPadding an InsetsProvider,
     * because invoke casts them back without checks.
     */
    public ScaffoldLayoutLambda(ProcessorInterface processorInterface, Function2 topBar, Function2 snackbar, Function2 fab, int fabPosition, Function2 bottomBar, InsetsProvider contentPadding, Function2 content) {
        this.id = 1;
        this.receiver = processorInterface;
        this.topBar = topBar;
        this.snackbar = snackbar;
        this.fab = fab;
        this.fabPosition = fabPosition;
        this.bottomBar = bottomBar;
        this.contentPadding = contentPadding;
        this.content = content;
    }
}
