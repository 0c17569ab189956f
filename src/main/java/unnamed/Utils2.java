/*
 * Class with no state or behavior. Its public int constructor ignores the argument and calls the
 * private one.
 */
package unnamed;

public final class Utils2 {

    public Utils2(int ignored) {
        this();
    }

    private Utils2() {}
}
