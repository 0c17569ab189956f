package unnamed;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;

/**
 * The app's resources, read through the application.
 */
public class ResourceHelper {
    /** Shared by attribute lookups on the main thread; read it before the next lookup. */
    public static final TypedValue TYPED_VALUE = new TypedValue();

    public static String getString(int id) {
        return BaseApplication.instance.getString(id);
    }

    public static CharSequence getText(int id) {
        return BaseApplication.instance.getText(id);
    }

    public static String getFormatted(int id, Object... args) {
        return BaseApplication.instance.getString(id, args);
    }

    public static float getDimension(int id) {
        return BaseApplication.instance.getResources().getDimension(id);
    }

    public static float getFloatDimen(int id) {
        return BaseApplication.instance.getResources().getFloat(id);
    }

    public static Drawable getDrawable(int id) {
        return BaseApplication.instance.getDrawable(id);
    }

    /**
     * A dimension resource in dp (its pixels over the screen density); every caller passes an
     * R.dimen id.
     */
    public static float spToDp(int sp) {
        return getDimension(sp) / BaseApplication.instance.getResources().getDisplayMetrics().density;
    }

    public static String getQuantityString(int id, int quantity, Object... args) {
        return BaseApplication.instance.getResources().getQuantityString(id, quantity, args);
    }
}
