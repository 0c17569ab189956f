/*
 * Stateless Marker2 singleton, and its private constructor leaves the static instance as the only
 * one.
 */
package unnamed;

public final class DefaultInstanceProvider implements Marker2 {
    public static final DefaultInstanceProvider instance = new DefaultInstanceProvider();

    private DefaultInstanceProvider() {
    }
}
