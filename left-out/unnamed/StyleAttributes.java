/*
 * Reads two resource ids from a theme TypedArray once, at construction, and keeps them alongside
 * the owner and an empty SparseArray cache.
 */
package unnamed;

import android.content.res.TypedArray;
import android.util.SparseArray;

public final class StyleAttributes {
    public final SparseArray cache = new SparseArray();
    public final StyleOwner owner;
    public final int styleRes;
    public final int itemStyleRes;

    public StyleAttributes(StyleOwner owner, ThemeAttributes attrs) {
        this.owner = owner;
        TypedArray typedArray = attrs.typedArray;
        // getResourceId yields 0 when the attribute is not set.
        this.styleRes = typedArray.getResourceId(28, 0);
        this.itemStyleRes = typedArray.getResourceId(53, 0);
    }
}
