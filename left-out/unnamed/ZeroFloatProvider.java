/*
 * FloatSupplier that always returns zero after touching DimensionTokens.INSTANCE.
 */
package unnamed;

public final class ZeroFloatProvider implements FloatSupplier {
    @Override
    public final float invoke() {
        DimensionTokens unused = DimensionTokens.INSTANCE;
        return 0.0F;
    }
}
