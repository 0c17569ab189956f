/*
 * Exposes a single shared converter; the private constructor prevents any other instance.
 */
package unnamed;

public final class FloatToVectorConverter extends TypeConverter {

    public static final FloatToVectorConverter instance = new FloatToVectorConverter();

    private FloatToVectorConverter() {}

}
