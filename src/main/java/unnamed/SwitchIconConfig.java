package unnamed;

/**
 * An icon for an animated switch preference: the drawable, its tint, and whether a slash crosses
 * it while the switch is off.
 */
public final class SwitchIconConfig {
    public final int color;
    public final int iconRes;
    public final boolean slashWhenOff;

    public SwitchIconConfig(int color, int iconRes, boolean slashWhenOff) {
        this.color = color;
        this.iconRes = iconRes;
        this.slashWhenOff = slashWhenOff;
    }
}
