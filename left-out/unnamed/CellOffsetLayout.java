/*
 * Places each non-null cell at an offset aligned inside the box's alignment.
 */
package unnamed;

public final class CellOffsetLayout
extends Lambda
implements ErrorCallback {
    public final Constraints[] cells;
    public final int offsetX;
    public final int offsetY;
    public final AlignedBox context;

    public CellOffsetLayout(Constraints[] cells, AlignedBox context, int offsetX, int offsetY) {
        super(1);
        this.cells = cells;
        this.context = context;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public final Object invoke(Object object) {
        Constraints.Scope scope = (Constraints.Scope)object;
        for (Constraints constraints : this.cells) {
            if (constraints != null) {
                Alignment alignment = this.context.box.alignment;
                // sizes and offsets are packed as (high 32 bits, low 32 bits)
                long size = (long)constraints.width << 32 | constraints.height & 0xFFFFFFFFL;
                IntSizeUnit zeroSize = IntSizes.ZERO;
                long position = alignment.align(size, (long)this.offsetX << 32 | this.offsetY & 0xFFFFFFFFL, LayoutDirection.Ltr);
                OffsetUnit zeroOffset = PackedOffset.ZERO;
                Constraints.Scope.place(scope, constraints, (int)(position >> 32), (int)(position & 0xFFFFFFFFL));
            }
        }
        return UnitValue.INSTANCE;
    }
}
