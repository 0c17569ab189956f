/*
 * Holds a default IntFlag of zero and two mode constants, one and two.
 */
package unnamed;

public abstract class Flags {
    public static final IntFlag DEFAULT = new IntFlag(0);
    public static final int MODE_SINGLE;
    public static final int MODE_DOUBLE;

    static {
        MODE_SINGLE = 1;
        MODE_DOUBLE = 2;
    }
}
