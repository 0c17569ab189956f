/*
 * Keeps app-wide theme values in static fields set when the class loads, and offers two entry
 * points. getThemeSettings loads ThemeSettings once, from the JSON under theme_settings or by
 * building it from the older theme_style and theme_dynamic_color preferences and saving that JSON,
 * then caches it in currentSettings. applyTheme sets an activity's base theme, stacks every
 * registered overlay on it and last may add dynamic color, so later layers override earlier ones.
 */
package toolkit.ui.theme;

import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.SparseIntArray;

import app.dalsatix.passstore.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import com.google.android.material.color.DynamicColors;

import unnamed.BaseActivity;
import unnamed.DisplayPreference;
import unnamed.KeyboardUtils;
import unnamed.BaseApplication;
import unnamed.NetDiskServices;
import unnamed.ParseUtils;
import unnamed.PrefsManager;
import unnamed.ResourceHelper;
import unnamed.ThemeMode;
import unnamed.ThemeOverlays;
import unnamed.ThemeSettings;
import unnamed.ThemeState;

/**
 * Static theme state and setup. The static block reads BaseApplication.instance, so the
 * application must exist before this class is first used.
 */
public final class ThemeManager2 {
    public static final ArrayList themeListeners;
    public static final int HEADLINE_ATTR;

    public static Typeface defaultTypeface;
    public static final boolean animationsEnabled;
    public static float smallRadius;
    public static final float mediumRadius;
    public static final int defaultSpanCount;
    public static final int transparentNavColor;
    public static final boolean autoNightMode;

    public static int lightThemeRes;
    public static int darkThemeRes;
    public static ThemeManager appliedTheme;
    public static boolean differentDrawableEnabled;
    public static ThemeState themeState;

    public static int currentThemeIndex;
    public static int pendingThemeIndex;

    public static boolean themeDirty;
    /** Cached theme settings, loaded lazily from preferences. */
    public static ThemeSettings currentSettings;

    public static int arrowDrawableRes;

    public static final ThemeManager2 INSTANCE = new ThemeManager2();
    public static final int[] dynamicOverlayAttrs;

    public static boolean cornerRadiusEnabled;
    public static final boolean lightNavBar;
    public static boolean edgeToEdgeEnabled;

    static {
        HEADLINE_ATTR = R.attr.textAppearanceHeadline6;
        lightThemeRes = R.style.BaseAppTheme_Light;
        darkThemeRes = R.style.BaseAppTheme_Dark;
        new LinkedHashMap<>();
        arrowDrawableRes = R.drawable.round_arrow_back_24;
        smallRadius = KeyboardUtils.dpToPx(8.0F);
        KeyboardUtils.dpToPx(4.0F);
        mediumRadius = KeyboardUtils.dpToPx(8.0F);
        KeyboardUtils.dpToPx(12.0F);
        KeyboardUtils.dpToPx(ResourceHelper.getDimension(R.dimen.app_card_corner));
        defaultSpanCount = 1;
        autoNightMode = true;
        cornerRadiusEnabled = true;
        edgeToEdgeEnabled = true;
        animationsEnabled = true;
        lightNavBar = true;
        defaultTypeface = Typeface.DEFAULT;
        transparentNavColor = BaseApplication.instance.getColor(R.color.navigation_transparent);
        themeListeners = new ArrayList<>();
        dynamicOverlayAttrs = new int[]{R.attr.dynamicColorThemeOverlay};
    }

    private ThemeManager2() {}

    /**
     * Only the first call reads preferences; later calls return the same object until
     * currentSettings is set to null, so preference edits made elsewhere are not seen here.
     */
    public static ThemeSettings getThemeSettings() {
        if (currentSettings == null) {
            final String json = PrefsManager.getInstance().prefs.getString("theme_settings", null);

            ThemeSettings parsed = null;
            // Both a missing key and an empty string skip parsing and fall through to the rebuild
            // below.
            if (!TextUtils.isEmpty(json)) {
                parsed = NetDiskServices.gson.fromJson(json, ThemeSettings.class);
            }

            ThemeSettings settings;
            if (parsed == null) {
                // No stored settings yet: build them from the older separate preferences
                ThemeSettings defaults = new ThemeSettings(0);
                ThemeStyles.PARSER.getClass();
                String themeStyle = PrefsManager.getInstance().prefs.getString("theme_style", "0");
                // theme_style is stored as a string with default "0"; after ParseUtils.toInt,
                // ThemeStyleParser.parse maps 2 to NIGHT and any unlisted number to AUTO.
                ThemeMode style = ThemeStyles.ThemeStyleParser.parse(ParseUtils.toInt(themeStyle));
                defaults.setThemeMode(style);
                defaults.setDynamicColor(
                        PrefsManager.getInstance().prefs.getBoolean("theme_dynamic_color", false)
                );
                String themeSettingsValue = NetDiskServices.gson.toJson(defaults);
                PrefsManager.getInstance().putString("theme_settings", themeSettingsValue);
                settings = defaults;
            } else {
                settings = parsed;
            }

            currentSettings = settings;
        }
        return currentSettings;
    }

    public static void applyTheme(final BaseActivity activity, final int themeRes) {
        // 0 keeps the activity's current theme; either way this must run before the activity
        // inflates its views for the result to reach them.
        if (themeRes != 0) {
            activity.setTheme(themeRes);
        }

        int index = 0;
        // Applies each overlay in index order with force true, so an attribute set by a later
        // overlay replaces one from the base theme or an earlier overlay; an empty array adds
        // nothing.
        while (true) {
            SparseIntArray overlays = ThemeOverlays.overlays;
            if (index >= overlays.size()) {
                break;
            }
            activity.getTheme().applyStyle(overlays.valueAt(index), true);
            index++;
        }

        // autoNightMode is a final true, so this branch rests on the color source reading 1 and on
        // the platform offering dynamic color.
        if (autoNightMode && DisplayPreference.COLOR_SOURCE.read(activity).value == 1 && DynamicColors.isDynamicColorAvailable()) {
            TypedArray array = activity.obtainStyledAttributes(dynamicOverlayAttrs);
            // Yields 0 when the current theme leaves dynamicColorThemeOverlay unset, and then no
            // dynamic color is applied.
            int overlayRes = array.getResourceId(0, 0);
            array.recycle();
            if (overlayRes != 0) {
                activity.getTheme().applyStyle(overlayRes, true);
                DynamicColors.applyToActivityIfAvailable(activity);
            }
        }
    }

}
