/*
 * Stateless singleton with a private constructor; INSTANCE is its shared instance.
 */
package unnamed;

public final class UnitObject {
    public static final UnitObject INSTANCE = new UnitObject();

    private UnitObject() {
    }
}
