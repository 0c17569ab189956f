/*
 * Holds the integer constant ZERO, assigned 0 when the class initializes.
 */
package unnamed;

public final class Constants2 {

    public static final int ZERO;

    static {
        ZERO = 0;
        new Constants2();
    }

    private Constants2() {
    }
}
