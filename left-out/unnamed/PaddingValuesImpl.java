/*
 * Turns a LengthProvider's four lengths into pixel paddings, each rounded by the given Density:
 * top from getFontScale, bottom from getDensity, left from the start offset and right from the end
 * offset for the layout direction.
 */
package unnamed;

public final class PaddingValuesImpl implements ProcessorInterface {
    public final LengthProvider values;

    public PaddingValuesImpl(LengthProvider provider) {
        this.values = provider;
    }

    /**
     * Equality and hashCode both rest only on the provider, so two wrappers of equal providers
     * match.
     */
    @Override public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PaddingValuesImpl)) return false;
        return Equality.areEqual(((PaddingValuesImpl)obj).values, values);
    }

    @Override public final int hashCode() { return values.hashCode(); }

    @Override public final int calculateBottomPadding(Density density) {
        return density.roundToPx(values.getDensity());
    }

    @Override public final int calculateRightPadding(Density density, LayoutDirection layoutDirection) {
        return density.roundToPx(values.getEndOffset(layoutDirection));
    }

    @Override public final int calculateTopPadding(Density density) {
        return density.roundToPx(values.getFontScale());
    }

    @Override public final int calculateLeftPadding(Density density, LayoutDirection layoutDirection) {
        return density.roundToPx(values.getStartOffset(layoutDirection));
    }

    @Override public final String toString() {
        // Offsets are read for Ltr whatever the real direction, giving start, top, end, bottom
        // order.
        return "PaddingValues(" + FloatUtils.format(values.getStartOffset(LayoutDirection.Ltr)) + ", " + FloatUtils.format(values.getFontScale()) + ", " + FloatUtils.format(values.getEndOffset(LayoutDirection.Ltr)) + ", " + FloatUtils.format(values.getDensity()) + ")";
    }
}
