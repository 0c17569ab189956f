package unnamed;

import android.content.Context;

import toolkit.ui.theme.ThemeManager2;

/**
 * Display settings read as numbers. NIGHT_MODE is 3 when the theme follows the system, else the
 * theme mode's code; COLOR_SOURCE is 1 for the wallpaper's dynamic colours, else 0.
 */
public enum DisplayPreference {
    NIGHT_MODE,
    COLOR_SOURCE;

    public Value read(Context context) {
        ThemeSettings settings = ThemeManager2.getThemeSettings();
        if (this == NIGHT_MODE) {
            return new Value(settings.getThemeMode() == ThemeMode.AUTO ? 3 : settings.getThemeMode().code);
        }
        return new Value(settings.dynamicColor ? 1 : 0);
    }

    public static final class Value {
        public final int value;

        public Value(int value) {
            this.value = value;
        }
    }
}
