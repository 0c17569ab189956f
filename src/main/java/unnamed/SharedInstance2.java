/*
 * Stateless singleton reachable only through INSTANCE; its constructor is private.
 */
package unnamed;

public final class SharedInstance2 {
    public static final SharedInstance2 INSTANCE = new SharedInstance2();

    private SharedInstance2() {
    }
}
