/*
 * Holds one observable boolean state that starts as false.
 */
package unnamed;

public abstract class BooleanStateHolder {
    public final MutableValueState visibleState;

    private BooleanStateHolder() {
        MutableValueState state;
        Boolean initial = false;
        this.visibleState = state = androidx.compose.runtime.oO0OO0O.oO0OOOO0(initial);
    }

    /**
     * The int argument is ignored; this only chains to the private constructor.
     */
    public BooleanStateHolder(int n) {
        this();
    }
}
