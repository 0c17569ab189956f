/*
 * Single stateless instance; the private constructor prevents any others.
 */
package unnamed;

public final class Defaults4 {
    public static final Defaults4 INSTANCE = new Defaults4();

    private Defaults4() {
    }
}
