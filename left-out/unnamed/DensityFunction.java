/*
 * Two-mode callback that shares one density and one output holder. Mode 0 builds a layout spec
 * whose placement callback is a mode 1 copy of this object. Mode 1 converts a packed dp size to
 * pixels and stores the result in the holder.
 */
package unnamed;

public final class DensityFunction implements ErrorCallback {
    public final int mode;
    public final ValueHolder output;
    public final PixelDensity source;

    public DensityFunction(PixelDensity source, ValueHolder output, int mode) {
        this.mode = mode;
        this.source = source;
        this.output = output;
    }

    @Override
    public final Object invoke(Object content) {
        int i = this.mode;
        ValueHolder output = this.output;
        PixelDensity source = this.source;
        switch (i) {
            case 0:
                {
                    Producer context = (Producer) content;
                    ModifierCompanion companion = ModifierChain.COMPANION;
                    ModeFunction transition = new ModeFunction(9, context);
                    // The mode 1 twin reuses the same density and output holder, so when it is
                    // invoked it writes into the same holder as this object.
                    DensityFunction placeable = new DensityFunction(source, output, 1);

                    Defaults12.INSTANCE.getClass();
                    InfoTag shape = ShapeTokens.DEFAULT;

                    Anchor anchor = Anchor.DEFAULT;
                    PackedDpSize.COMPANION.getClass();
                    long size = PackedDpSize.UNSET;

                    FloatUtils.COMPANION.getClass();
                    float value = FloatUtils.UNSET;

                    LayoutSpec animatedVisibility = new LayoutSpec(transition, placeable, size, value, value, anchor);
                    companion.getClass();
                    return animatedVisibility;
                }
            default:
                PackedDpSize state = (PackedDpSize) content;

                PixelDensity density = source;
                // Each dimension is rounded to whole pixels through the density. For example, at
                // density 2.0 a 10.5 dp width gives 21 px.
                int width = density.roundToPx(PackedDpSize.width(state.packed));
                int height = density.roundToPx(PackedDpSize.height(state.packed));

                // Width in the high 32 bits, height in the low 32 bits
                long packedValue = (long) ((long) width << 32) | ((long) height & 0xFFFFFFFFL);
                // The holder receives a fresh PackedSize, so a width of 21 and a height of 40
                // become 21 << 32 | 40.
                output.setValue(new PackedSize(packedValue));

                return UnitValue.INSTANCE;
        }
    }
}
