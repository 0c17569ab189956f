/*
 * Single-argument function that casts its input to ConvertibleValue and returns the converted
 * value; one shared instance serves all callers.
 */
package unnamed;

public final class MapperFunction
extends Lambda
implements ErrorCallback {
    public static final MapperFunction INSTANCE = new MapperFunction();

    public MapperFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        return Converters.convert((ConvertibleValue)object);
    }
}
