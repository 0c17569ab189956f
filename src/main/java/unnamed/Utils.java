/*
 * The public constructor delegates to the private one; the int is not stored.
 */
package unnamed;

public final class Utils {
    public Utils(int i) {
        this();
    }

    private Utils() {
    }

}
