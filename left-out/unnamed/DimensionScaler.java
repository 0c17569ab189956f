/*
 * Stateless singleton that multiplies a dimension's resolved numeric value by the given factor and
 * returns the product boxed.
 */
package unnamed;

public class DimensionScaler implements DimensionOperation {

    public static final DimensionScaler INSTANCE = new DimensionScaler();

    private DimensionScaler() {
    }

    @Override
    public final Object scale(Dimension dimension, float factor) {     
    	    return DimensionUtils.resolve(dimension) * factor;
    }
}
