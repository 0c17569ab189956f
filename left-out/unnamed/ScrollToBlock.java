/*
 * A callback that scrolls a Constraints scroller within a scope, passing along the current font
 * scale read from the progress state.
 */
package unnamed;

public final class ScrollToBlock extends Lambda implements ErrorCallback {

    public final Constraints scroller;

    public final ProgressState density;

    public ScrollToBlock(Constraints scroller, ProgressState density) {
        super(1);
        this.scroller = scroller;
        this.density = density;
    }

    @Override
    public final Object invoke(Object p0) {
        Constraints.Scope scope = (Constraints.Scope) p0;
        float read = this.density.progress.getFontScale();
        scope.getClass();
        long offset = 0;
        PackedOffsetCompanion companion = PackedOffset.Companion;
        Constraints scroller = this.scroller;
        Constraints.Scope.scrollTo(scope, scroller);
        // Packing a zero offset gives 0, so the target is the scroller's current scrollOffset
        // unchanged.
        scroller.scrollTo(PackedOffset.plus(offset & 0xffffffffL | offset << 32, scroller.scrollOffset), read, null);
        return UnitValue.INSTANCE;
    }
}
