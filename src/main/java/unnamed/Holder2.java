/*
 * Singleton created eagerly in the static initializer; the private constructor blocks other
 * instances.
 */
package unnamed;

public final class Holder2 {
    public static final Holder2 INSTANCE;
    static {
        INSTANCE = new Holder2();
    }

    private Holder2() {
    }
}
