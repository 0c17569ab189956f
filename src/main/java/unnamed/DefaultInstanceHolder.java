/*
 * Holds one shared instance; the private constructor prevents creating others.
 */
package unnamed;

public final class DefaultInstanceHolder {
    public static final DefaultInstanceHolder instance = new DefaultInstanceHolder();

    private DefaultInstanceHolder() {
    }
}
