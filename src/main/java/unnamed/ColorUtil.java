package unnamed;

import android.graphics.Color;

/**
 * Colour arithmetic used by the theme.
 */
public final class ColorUtil {
    private ColorUtil() {
    }

    /**
     * The colour with its alpha multiplied by the given factor.
     */
    public static int withAlpha(float factor, int color) {
        int alpha = Math.round(Color.alpha(color) * factor);
        return (Math.min(255, Math.max(0, alpha)) << 24) | (color & 0x00FFFFFF);
    }

    /**
     * The colour with its brightness multiplied by the given factor: below 1 darker, above 1
     * lighter. Alpha is kept.
     */
    public static int shade(float factor, int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] = Math.min(1f, hsv[2] * factor);
        return Color.HSVToColor(Color.alpha(color), hsv);
    }
}
