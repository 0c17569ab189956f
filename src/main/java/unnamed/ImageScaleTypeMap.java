/*
 * CENTER_CROP maps to 1, FIT_CENTER to 2, and every other scale type to 0.
 */
package unnamed;

import android.widget.ImageView;

// Ordinal lookup table for switches over ImageView.ScaleType.
public abstract class ImageScaleTypeMap {
    public static final int[] $SwitchMap$android$widget$ImageView$ScaleType;

    static {
        int[] map = new int[ImageView.ScaleType.values().length];
        // Each entry sits in its own try, so a constant missing at run time leaves only that slot
        // at 0.
        try {
            map[ImageView.ScaleType.CENTER_CROP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ImageView.ScaleType.FIT_CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$android$widget$ImageView$ScaleType = map;
    }
}
