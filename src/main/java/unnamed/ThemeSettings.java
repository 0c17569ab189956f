/*
 * Holds the theme's display settings as plain fields with defaults, which Gson fills from JSON and
 * writes back to it. themeMode and highlightLevel pass through their own type adapters. The
 * accessors only read or set a field, except isTransparent, which is derived from themeMode, and
 * getPalette, which chooses between two palettes.
 */
package unnamed;

import com.google.gson.annotations.JsonAdapter;

import toolkit.ui.theme.NightThemeStyleAdapter;
import toolkit.ui.theme.ThemeStyleAdapter;

/**
 * The display settings of the theme, kept as JSON in the "theme_settings" preference.
 */
public final class ThemeSettings {
    /** Stored as its code (ThemeStyleAdapter). */
    @JsonAdapter(ThemeStyleAdapter.class)
    public ThemeMode themeMode = ThemeMode.AUTO;
    public boolean dynamicColor;
    /** In transparent mode: whether the dark variant is used. */
    public boolean dark;
    /** Stored as its value (NightThemeStyleAdapter). */
    @JsonAdapter(NightThemeStyleAdapter.class)
    public HighlightLevel highlightLevel = HighlightLevel.NONE;
    public NightOptions nightOptions = new NightOptions();
    public boolean customColors;
    public TransparentPalette lightPalette = new TransparentPalette();
    public TransparentPalette darkPalette = new TransparentPalette();
    public TransparentPalette transparentPalette = new TransparentPalette();

    public ThemeSettings(int version) {
    }

    public ThemeMode getThemeMode() {
        return themeMode;
    }

    public void setThemeMode(ThemeMode themeMode) {
        this.themeMode = themeMode;
    }

    public void setDynamicColor(boolean dynamicColor) {
        this.dynamicColor = dynamicColor;
    }

    public boolean isDark() {
        return dark;
    }

    /**
     * True only for ThemeMode.TRANSPARENT, so AUTO, the default, gives false.
     */
    public boolean isTransparent() {
        return themeMode == ThemeMode.TRANSPARENT;
    }

    public HighlightLevel getHighlightLevel() {
        return highlightLevel;
    }

    public NightOptions getNightOptions() {
        return nightOptions;
    }

    public boolean useCustomColors() {
        return customColors;
    }

    public TransparentPalette getPalette(boolean dark) {
        // Chooses by the argument, not by the dark field. transparentPalette is never returned
        // here and has its own getter.
        return dark ? darkPalette : lightPalette;
    }

    public TransparentPalette getTransparentPalette() {
        return transparentPalette;
    }

    public static final class NightOptions {
        public boolean lowContrast;

        public boolean isLowContrast() {
            return lowContrast;
        }
    }
}
