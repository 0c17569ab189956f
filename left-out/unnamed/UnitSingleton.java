/*
 * Stateless AnimationSpecBase; its private constructor leaves INSTANCE as its only instance.
 */
package unnamed;

public final class UnitSingleton extends AnimationSpecBase {
    public static final UnitSingleton INSTANCE = new UnitSingleton();

    private UnitSingleton() {
    }
}
