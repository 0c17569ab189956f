package unnamed;

import android.util.SparseIntArray;

/**
 * The theme overlays applied on top of the app theme, each style keyed by its overlay id.
 */
public final class ThemeOverlays {
    public static final SparseIntArray overlays = new SparseIntArray();

    private ThemeOverlays() {
    }

    public static void put(int id, int style) {
        overlays.put(id, style);
    }
}
