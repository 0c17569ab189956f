/*
 * Stateless singleton reachable only through INSTANCE, because its constructor is private.
 */
package unnamed;

public final class InstanceHolder {
    public static final InstanceHolder INSTANCE = new InstanceHolder();
    private InstanceHolder() {
    }
}
