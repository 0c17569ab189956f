/*
 * Singleton of style constants set once in the static block: a corner shape, the surface and
 * outline color roles, a width of 1.0 and sizes copied from ProgressDefaults.
 */
package unnamed;

public final class ThemeDefaults {

    public static final ThemeDefaults INSTANCE = new ThemeDefaults();
    public static final ColorRole surfaceColor = ColorRole.Surface;
    public static final float spacingSmall;
    public static final ColorRole outlineColor;
    public static final float defaultWidth;
    public static final CornerSize cornerShape;
    public static final float borderWidth;
    public static final float spacing;

    private ThemeDefaults() {
    }

    static {
        ProgressDefaults.INSTANCE.getClass();
        spacingSmall = ProgressDefaults.smallSize;
        cornerShape = CornerSize.CornerMedium;
        // spacing reuses spacingSmall, so both equal ProgressDefaults.smallSize; spacingSmall must
        // be assigned before this line reads it.
        spacing = spacingSmall;
        borderWidth = ProgressDefaults.strokeWidth;
        HashConstants hashConstants = FloatUtils.defaults;
        outlineColor = ColorRole.OutlineVariant;
        defaultWidth = 1.0f;
    }
}
