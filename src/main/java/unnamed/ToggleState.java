/*
 * Immutable pair of enabled and visible flags; the no-argument constructor sets both to false.
 */
package unnamed;

public final class ToggleState {
    public final boolean enabled;
    public final boolean visible;

    public ToggleState(boolean enabled, boolean visible) {
        this.enabled = enabled;
        this.visible = visible;
    }

    public ToggleState() {
        this(false, false);
    }
}
