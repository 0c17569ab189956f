package unnamed;

import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Tints toolbar menus with the theme's colour.
 */
public final class ThemeAttrs {
    private ThemeAttrs() {
    }

    public static void tintMenu(int color, Menu menu) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            Drawable icon = item.getIcon();
            if (icon != null) {
                icon.mutate().setTint(color);
            }
        }
    }
}
