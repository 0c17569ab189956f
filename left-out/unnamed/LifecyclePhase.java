/*
 * Declares a SymbolSet of three expected symbols, Before, State and After, each built with 1. Its
 * isEnabled always reports true, from a field fixed at true.
 */
package unnamed;

public final class LifecyclePhase extends SymbolSet {

    public static final Marker DEFAULT_MARKER = new Marker(0);
    public final boolean enabled = true;

    public static final class Marker {
        private Marker() {
        }

        public Marker(int marker) {
            this();
        }
    }

    public static final ExpectedSymbol BEFORE = new ExpectedSymbol("Before", 1);

    public static final ExpectedSymbol STATE = new ExpectedSymbol("State", 1);

    public static final ExpectedSymbol AFTER = new ExpectedSymbol("After", 1);

    public LifecyclePhase(int mask) {
        // The symbols go to SymbolSet in the order Before, State, After.
        super(new ExpectedSymbol[]{BEFORE, STATE, AFTER});
    }

    public LifecyclePhase() {
        this(0);
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }
}
