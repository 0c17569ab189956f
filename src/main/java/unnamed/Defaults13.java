/*
 * Holds the constant DEFAULT_VALUE of 0. The static block also creates one instance that is never
 * kept.
 */
package unnamed;

public final class Defaults13 {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new Defaults13();
    }

    private Defaults13() {
    }
}
