/*
 * Singleton that prints as "kotlin.Unit"; the private constructor keeps INSTANCE the only one.
 */
package unnamed;

public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }

    @Override
    public final String toString() {
        return "kotlin.Unit";
    }
}
