/*
 * Implements Readiness by reporting the Boolean in selectedState, which is created from
 * Boolean.FALSE through androidx.compose.runtime.oO0OO0O.oO0OOOO0. The constructor also passes
 * zero-valued PackedSize and Dimension objects through that call and discards the results. Static
 * setup builds defaultColor the same way from a StateFactory.
 */
package unnamed;

public final class AnimationStateHolder implements Readiness {
    public static final Companion DEFAULT_STATE;
    public static final StateHolder defaultColor;
    public final StateHolder selectedState;

    static {
        Companion companion = new Companion(0);
        DEFAULT_STATE = companion;
        defaultColor = androidx.compose.runtime.oO0OO0O.oO0OOOO0(new StateFactory(0));
    }

    public AnimationStateHolder() {
        PackedSize.Companion.getClass();
        androidx.compose.runtime.oO0OO0O.oO0OOOO0(new PackedSize(0L));
        Dimension.Companion.getClass();
        androidx.compose.runtime.oO0OO0O.oO0OOOO0(new Dimension(0L));
        this.selectedState = androidx.compose.runtime.oO0OO0O.oO0OOOO0(Boolean.FALSE);
    }

    @Override
    public final boolean isReady() {
        // The holder must be an Entry2 holding a non-null Boolean, since its value is cast and
        // then unboxed.
        return ((Boolean) ((Entry2) this.selectedState).getValue()).booleanValue();
    }

    public static final class Companion {
        public Companion(int i) {
            this();
        }

        private Companion() {
        }
    }
}
