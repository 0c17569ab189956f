/*
 * Stateless singleton reachable only through INSTANCE; its constructor is private.
 */
package unnamed;

public final class SingletonHolder {
    public static final SingletonHolder INSTANCE = new SingletonHolder();
    private SingletonHolder() {
    }
}
