/*
 * Builds a Typeface from an optional family name, a Layout weight and a style.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceFactory {
    public static Typeface createTypeface(String familyName, Layout weight, int style) {
        // Only style 0 with NORMAL weight and no family name, whether null or empty, returns the
        // shared Typeface.DEFAULT.
        if (style == 0) {
            if (Equality.areEqual(weight, Layout.NORMAL) && (familyName == null || familyName.length() == 0)) {
                return Typeface.DEFAULT;
            }
        }
        // A null family starts from Typeface.DEFAULT, and italic is used only when style equals
        // TypefaceStyle.ITALIC.
        return Typeface.create(familyName == null ? Typeface.DEFAULT : Typeface.create(familyName, 0), weight.weight, style == TypefaceStyle.ITALIC);
    }
}
