/*
 * Marker2 with no methods, used only through its single INSTANCE.
 */
package unnamed;

public final class NoOpHolder2 implements Marker2 {
    public static final NoOpHolder2 INSTANCE = new NoOpHolder2();
    private NoOpHolder2() {
    }
}
