/*
 * Holds the dark-theme variant in a mutable static field, starting at None.
 */
package unnamed;

public final class ThemeSetting {
    public static final ThemeSetting INSTANCE = new ThemeSetting();
    public static DarkThemeVariant themeMode = DarkThemeVariant.None;

    private ThemeSetting() {
    }
}
