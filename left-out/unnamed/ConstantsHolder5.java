/*
 * Declares only a zero constant; its static initializer builds an IntValue that is not kept.
 */
package unnamed;

public abstract class ConstantsHolder5 {
    public static final int NONE = 0;

    static {
        new IntValue(0);
    }
}
