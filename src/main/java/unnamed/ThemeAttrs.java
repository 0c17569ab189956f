package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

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

    /** The theme attribute a tint follows: the accent. */
    public static final int tintAttr = app.dalsatix.passstore.R.attr.colorAccent;

    /**
     * Tints a field in the theme's colour: its underline or box background and, for text, the
     * highlight of selected text.
     */
    public static void setTint(View view, int color) {
        view.setBackgroundTintList(ColorStateList.valueOf(color));
        if (view instanceof TextView) {
            ((TextView) view).setHighlightColor(ColorUtil.withAlpha(0.4f, color));
        }
    }
}
