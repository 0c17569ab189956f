/*
 * Exposes one shared instance; the private constructor prevents creating any other.
 */
package unnamed;

public final class SharedInstanceHolder {

    public static final SharedInstanceHolder instance = new SharedInstanceHolder();

    private SharedInstanceHolder() {}

}
