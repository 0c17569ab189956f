/*
 * Static holder of two int constants, 1 and 2, and a default ModeHolder built with 0.
 */
package unnamed;

public abstract class ModeConstants {
    public static final int VALUE_ONE;
    public static final int VALUE_TWO;
    public static final ModeHolder Defaults = new ModeHolder(0);

    static {
        VALUE_ONE = 1;
        VALUE_TWO = 2;
    }
}
