/*
 * Constant holder that maps role names to ColorRole values. The text roles are aliases:
 * TEXT_PRIMARY is the same role as ON_SURFACE, and TEXT_SECONDARY is the same as
 * ON_SURFACE_VARIANT.
 */
package unnamed;

/**
 * Shared color role tokens.
 */
public final class ColorTokens {

    private ColorTokens() {}

    public static final ColorTokens INSTANCE = new ColorTokens();

    public static final ColorRole SURFACE = ColorRole.Surface;

    public static final ColorRole ON_SURFACE = ColorRole.OnSurface;

    public static final ColorRole SURFACE_CONTAINER = ColorRole.SurfaceContainer;

    public static final ColorRole ON_SURFACE_VARIANT = ColorRole.OnSurfaceVariant;

    public static final ColorRole TEXT_PRIMARY = ON_SURFACE;
    public static final ColorRole TEXT_SECONDARY = ON_SURFACE_VARIANT;
}
