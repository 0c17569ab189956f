/*
 * Groups the density and layout-direction holders supplied by the caller with a mutable float
 * state and a color holder set to ColorValue.DEFAULT, both created per instance.
 */
package unnamed;

/**
 * Holds a progress value, starting at 0, together with a color holder.
 */
public final class ProgressState {

    public final ValueHolder2 layoutDirection;
    public final MutableFloatState progress;
    public final ScopeHolder density;
    public final ResultHolder2 color;

    public ProgressState(ScopeHolder density, ValueHolder2 layoutDirection) {
        ResultHolder2 color = new ResultHolder2(ColorValue.DEFAULT);
        this.density = density;
        this.layoutDirection = layoutDirection;
        progress = androidx.compose.runtime.oO0OO0O.oO0OO0Oo(0f);
        this.color = color;
    }
}
