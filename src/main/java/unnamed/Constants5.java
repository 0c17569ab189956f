/*
 * Holds one int constant, zero, assigned once at class load.
 */
package unnamed;

public final class Constants5 {
    public static final int ZERO;

    static {
        ZERO = 0;
        new Constants5();
    }

    private Constants5() {}
}
