/*
 * Sets a zero constant and builds a DefaultsCompanion once, when the class initializes.
 */
package unnamed;

public class Defaults3 {
    public static final int ZERO;

    static {
        ZERO = 0;
        new DefaultsCompanion();
    }
}
