/*
 * Empty class whose int constructor ignores its argument.
 */
package unnamed;

public final class Defaults11 {
    public Defaults11(int i) {
        this();
    }

    private Defaults11() {
    }

}
