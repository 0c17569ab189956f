/*
 * Singleton that copies shape values from ShapeTokens into static fields when the class loads.
 * Reading any field runs this setup once.
 */
package unnamed;

public final class PercentDefaults {
    public static final ShapeValue bottomPercent;
    public static final ShapeValue centerPercent;
    public static final DpCornerSize curve;
    public static final ShapeValue endPercent;
    public static final ShapeValue halfPercent;
    public static final PercentDefaults instance;
    public static final ShapeValue leftPercent;
    public static final ShapeValue rightPercent;
    public static final ShapeValue startPercent;
    public static final ShapeValue topPercent;

    static {
        PercentDefaults percentDefaults = new PercentDefaults();
        instance = percentDefaults;
        ShapeTokens shapeTokens = ShapeTokens.INSTANCE;
        // Touching the ShapeTokens instance makes a null INSTANCE fail before any field is copied.
        shapeTokens.getClass();
        leftPercent = ShapeTokens.LEFT;
        rightPercent = ShapeTokens.RIGHT;
        topPercent = ShapeTokens.TOP;
        bottomPercent = ShapeTokens.BOTTOM;
        startPercent = ShapeTokens.START;
        endPercent = ShapeTokens.END;
        centerPercent = ShapeTokens.CENTER;
        halfPercent = ShapeTokens.HALF;
        curve = ShapeTokens.CURVE;
        float percent = 100;
        // The check is inclusive at both ends, so the fixed percent of 100 passes and nothing is
        // thrown.
        if (percent < 0.0f || percent > 100.0f) {
            Preconditions2.throwIllegalArgument("The percent should be in the range of [0, 100]");
        }
    }

    private PercentDefaults() {
    }
}
