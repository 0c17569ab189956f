/*
 * A one-argument function that binds the given Constraints.Scope to the stored layout and adds the
 * two packed offsets component-wise. It converts the sum with PackedOffset.plus using the layout's
 * density, applies it to the layout with the stored paint, and returns Unit.
 */
package unnamed;

public final class LayerOffsetBlock extends Lambda implements Function1 {

    public final long packedOffsetA; // PackedOffset
    public final Constraints layer;
    public final long packedOffsetB; // PackedOffset
    public final Paint3 paint;

    public LayerOffsetBlock(
            Constraints layout,
            long packedOffsetA,
            long packedOffsetB,
            Paint3 paint
    ) {
        super(1);
        this.layer = layout;
        this.packedOffsetA = packedOffsetA;
        this.packedOffsetB = packedOffsetB;
        this.paint = paint;
    }

    @Override
    public final Object invoke(Object fx) {
        Constraints.Scope scope = (Constraints.Scope) fx;
        PackedUnit temp = PackedOffset.ZERO;
        long packedOffsetA = this.packedOffsetA;
        long packedOffsetB = this.packedOffsetB;
        Constraints layout = this.layer;
        Constraints.Scope.bind(scope, layout);
        // Sum both offsets component-wise: x in the high 32 bits, y in the low 32 bits
        long delta = PackedOffset.plus(
                (long) ((int) (packedOffsetA >> 32) + (int) (packedOffsetB >> 32)) << 32
                        | ((int) (packedOffsetA & 4294967295L)
                        + (int) (packedOffsetB & 4294967295L)) & 4294967295L,
                layout.density);

        // delta starts from the summed offsets: A holding (3, 4) and B holding (1, -2) give x 4
        // and y 2. Masking the summed y keeps a negative result from sign-extending into the x
        // half.
        layout.applyOffset(delta, 0f, paint);

        return Unit.INSTANCE;
    }
}
