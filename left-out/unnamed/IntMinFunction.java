/*
 * Callable reference to MathFunctions.min(int, int), exposed as a two-argument function.
 */
package unnamed;

public final class IntMinFunction extends FunctionReferenceBase implements Function2 {
    public static final IntMinFunction instance = new IntMinFunction();

    public IntMinFunction() {
        super(2, MathFunctions.class, "min", "min(II)I", 1);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return Integer.valueOf(Math.min(((Number) obj).intValue(), ((Number) obj2).intValue()));
    }
}
