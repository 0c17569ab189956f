/*
 * Holds one int constant, NONE, which the static initializer sets to zero.
 */
package unnamed;

public final class Flags3 {
    public static final int NONE;

    static {
        NONE = 0;
        new Flags3();
    }

    private Flags3() {
    }
}
