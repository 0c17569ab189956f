/*
 * Reads three or four numeric components from a Dimension reader and packs them into an Android
 * ARGB color int; the components may be wrapped in an array. The constructor is private, so
 * callers share INSTANCE.
 */
package unnamed;

import android.graphics.Color;

/**
 * Reads a color from RGB or RGBA components; components given in 0..1 are scaled up to 0..255.
 */
public class ColorParser implements DimensionOperation
{
    public static final ColorParser INSTANCE = new ColorParser();

    private ColorParser()
    {
    }

    @Override
    public final Object parse(Dimension database, float scale)
    {
        // When the next type is 1, the components sit inside an array, which is opened here and
        // closed after the last component is read.
        boolean hasArray = database.nextType() == 1;

        if (hasArray) {
            database.beginArray();
        }

        double r = database.nextDouble();
        double g = database.nextDouble();
        double b = database.nextDouble();
        double a = 1.0D;
        // A fourth value is read as alpha only when the next type is 7; otherwise alpha stays 1.0.
        if (database.nextType() == 7) {
            a = database.nextDouble();
        }

        if (hasArray) {
            database.endArray();
        }

        // Scaling happens only when r, g and b are all at most 1. For example, (0.5, 0.2, 1.0)
        // becomes 127, 51 and 255 after the int casts truncate, and the default alpha becomes 255.
        if ((r <= 1.0D) && (g <= 1.0D) && (b <= 1.0D)) {
            r *= 255.0D;
            g *= 255.0D;
            b *= 255.0D;
            if (a <= 1.0D) {
                a *= 255.0D;
            }
        }

        return Color.argb((int) a, (int) r, (int) g, (int) b);
    }
}
