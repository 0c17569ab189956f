package unnamed;

import android.graphics.drawable.Drawable;

public final class TintUtil {
    private TintUtil() {
    }

    /**
     * The drawable resource, tinted with the colour.
     */
    public static Drawable tint(int resId, int color) {
        Drawable drawable = ResourceHelper.getDrawable(resId).mutate();
        drawable.setTint(color);
        return drawable;
    }
}
