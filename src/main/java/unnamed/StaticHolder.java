/*
 * Stateless final class; its int constructor ignores the argument.
 */
package unnamed;

public final class StaticHolder {
    private StaticHolder() {
    }

    public StaticHolder(int i) {
        this();
    }
}
