package unnamed;

/**
 * A fixed icon for an animated preference: the drawable, its tint, and the padding around it in
 * dp.
 */
public final class TintedIcon {
    public final int color;
    public final int iconRes;
    public final int paddingDp;

    public TintedIcon(int color, int iconRes, int paddingDp) {
        this.color = color;
        this.iconRes = iconRes;
        this.paddingDp = paddingDp;
    }
}
