/*
 * A singleton scope that reports fixed layout values: a zero packed size, left-to-right direction,
 * and a density built with both arguments set to 1.0. All three are set once in the static
 * initializer and returned unchanged by the getters.
 */
package unnamed;

public final class DefaultLayoutScope implements DensityScope {

    public static final DefaultLayoutScope instance = new DefaultLayoutScope();

    public static final long packedSize;

    public static final LayoutDirection layoutDirection;
    public static final DensityImpl density;

    static {
        IntSize.Companion.getClass();
        packedSize = IntSize.zero;
        layoutDirection = LayoutDirection.Ltr;
        density = new DensityImpl(1.0f, 1.0f);
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return layoutDirection;
    }

    @Override
    public final Density getDensity() {
        return density;
    }

    @Override
    public final long getPackedSize() {
        return packedSize;
    }

    private DefaultLayoutScope() {
    }

}
