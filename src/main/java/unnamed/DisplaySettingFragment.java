package unnamed;

import android.content.SharedPreferences;

import androidx.preference.Preference;

import com.google.android.material.color.DynamicColors;

import app.dalsatix.passstore.R;

import toolkit.ui.theme.ThemeManager;
import toolkit.ui.theme.ThemeManager2;
import toolkit.ui.theme.ThemeStyles;

/**
 * Display settings: the theme (follow the system, light or dark), the wallpaper's dynamic
 * colours, the navigation bar colour, edge-to-edge, the swipe-back edge and the predictive back
 * gesture. Theme changes are written into the "theme_settings" JSON that ThemeManager2 reads, and
 * then applied at once.
 */
public final class DisplaySettingFragment extends BasePreferenceFragment {

    @Override
    public String getTitle() {
        return ResourceHelper.getString(R.string.title_setting_display);
    }

    @Override
    public void onCreatePreferences() {
        addPreferencesFromResource(R.xml.pref_setting_display);
        Preference dynamicColor = findPreference("theme_dynamic_color");
        // Dynamic colours exist only on Android 12 and later.
        if (dynamicColor != null) {
            dynamicColor.setVisible(DynamicColors.isDynamicColorAvailable());
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (key == null) {
            return;
        }
        switch (key) {
            case "theme_style": {
                ThemeSettings settings = ThemeManager2.getThemeSettings();
                settings.setThemeMode(ThemeStyles.ThemeStyleParser.parse(ParseUtils.toInt(sharedPreferences.getString(key, "0"))));
                applyThemeSettings(settings);
                break;
            }
            case "theme_dynamic_color": {
                ThemeSettings settings = ThemeManager2.getThemeSettings();
                settings.setDynamicColor(sharedPreferences.getBoolean(key, false));
                applyThemeSettings(settings);
                break;
            }
            case "navigation_theme_color":
            case "edge_to_edge":
                // Both are read when a screen is created.
                requireActivity().recreate();
                break;
            default:
                // swipe_back_edge and predictive_back_enable apply to screens opened from now on.
                break;
        }
    }

    /**
     * Stores the settings, rebuilds the theme and tells the theme listeners; this screen is then
     * created again in the new theme.
     */
    public void applyThemeSettings(ThemeSettings settings) {
        PrefsManager.getInstance().putString("theme_settings", NetDiskServices.gson.toJson(settings));
        ThemeManager.ThemeHolder.getState().updateTheme(true, requireContext().getResources().getConfiguration());
        for (Object listener : ThemeManager2.themeListeners) {
            ((Runnable) listener).run();
        }
        requireActivity().recreate();
    }
}
