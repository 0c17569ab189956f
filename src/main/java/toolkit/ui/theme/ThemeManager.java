/*
 * Builds the app's resolved theme and caches the many colour values that screens read from public
 * fields. updateTheme picks a base style from the theme settings, rebuilds the overlay list in
 * ThemeOverlays, applies the style and overlays to a fresh Resources.Theme, and reads custom
 * attributes into fields. When a ThemeColorResolver is installed as dynamicTheme, it then resolves
 * Material colour roles, optionally from a tonal scheme seeded by the user's palette, and derives
 * background, status, pressed and tint colours from them. That second stage reads and writes the
 * instance that ThemeHolder.getState returns, so the two stages agree only when that is the
 * instance updateTheme runs on. All attribute lookups share one TypedValue, so each result must be
 * read before the next lookup.
 */
package toolkit.ui.theme;

import android.app.UiModeManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDelegate;

import app.dalsatix.passstore.MainApplication;
import app.dalsatix.passstore.R;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import unnamed.HighlightLevel;
import unnamed.DisplayPreference;
import unnamed.TransparentPalette;
import com.google.android.material.color.DynamicColors;
import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.Hct;
import com.google.android.material.color.utilities.SchemeTonalSpot;
import unnamed.ThemeSetting;
import unnamed.Preconditions2;
import unnamed.CoverDrawable;
import unnamed.DarkThemeVariant;
import unnamed.Failures;
import unnamed.ThemeState;
import unnamed.ColorUtil;
import androidx.core.graphics.ColorUtils;
import unnamed.PrefsManager;
import unnamed.ThemeCallback;
import unnamed.BaseActivity;
import unnamed.ColorRoles;
import unnamed.BaseApplication;
import unnamed.SchemeColors;
import unnamed.ThemeOverlays;
import unnamed.ThemeSettings;
import unnamed.ResourceHelper;

public class ThemeManager {
    /**
     * Static handle whose getState reads ThemeManager2.appliedTheme. The holder object itself
     * carries no state, and the int passed to its constructor is ignored.
     */
    public static final ThemeHolder holder = new ThemeHolder(0);
    /**
     * Scratch value reused by resolveColor and updateTheme for every resolveAttribute call. Its
     * fields hold only the latest lookup, so resourceId or data must be read right after the call
     * that filled them.
     */
    public final TypedValue typedValueCache = new TypedValue();
    public int accentColor;
    public ColorStateList cardRippleColor;
    public int customCardBackground;
    public int customCardSecondary;
    public int customTintColor;
    public int dividerColor;
    public int focusColor;

    public int highlightColor;
    public int onSurfaceColor;
    public int onSurfaceVariantColor;
    public int primaryColor;
    public int onSecondaryContainerColor;
    public int onPrimaryColor;
    public int selectedColor;
    public int surfaceColor;
    public int disabledColor;
    public int dialogPadding;
    public int retweetedColor;
    public int tintBaseColor;
    public int tintedColor;
    public ColorStateList tertiaryTextColor;
    public int transparentBgColor;
    public int surfaceContainerLowColor;
    public int secondaryColor;
    public int secondaryContainerColor;
    public int tertiaryColor;
    public int secondaryTextDefault;
    public int pressedColor;
    public int rippleBaseColor;
    public int tertiaryDefault;
    public ColorStateList primaryTextColor;
    public ColorStateList secondaryTextColor;
    public int draggedColor;
    /**
     * Filled lazily by the colour pass in the transparent state and kept across rebuilds, so the
     * path is built only once.
     */
    public File customCoverFile;
    public int statusRetweetedSecondary;
    /**
     * Wall-clock milliseconds of the last rebuild. It is set only when the style changed or a
     * rebuild was forced, not on calls that return early.
     */
    public long lastUpdateTime;
    public int elevationOverlayColor;
    public int primaryTextDefault;
    /**
     * Created anew on each rebuild from appliedThemeStyle plus the overlays. The colour pass may
     * then apply the dynamic colour overlay onto this same theme.
     */
    public Resources.Theme resolvedTheme;
    /**
     * Cached cover for the transparent state. Once set it is reused on every later colour pass
     * until something clears it, even if the cover file changes.
     */
    public Drawable customCoverDrawable;
    public int inverseColor;
    public int elevationAccentColor;
    public int customBackgroundColor;
    public int statusBackgroundPrimary;
    public int statusBackgroundSecondary;
    /**
     * Style resource last picked by updateTheme. Because it starts at 0, the first call with any
     * non-zero style rebuilds; later calls skip the rebuild unless the style changes or they pass
     * true.
     */
    public int appliedThemeStyle;
    /**
     * Mirrors the dynamic colour decision of the last colour pass. It is set only when dynamic
     * colour is enabled and available and the transparent state is off.
     */
    public boolean transparentFlag;
    public int textHintColor;
    public int surfaceTone;
    public int outlineColor;
    public int customBackgroundSecondary;
    /**
     * True only outside the transparent state, when AppCompat's default night mode asks for night
     * (directly, or by following a night configuration) and the picked style is the dark theme
     * style. darkMode additionally covers the transparent state with the dark setting.
     */
    public boolean nightMode;
    public int statusBarStyle;
    public boolean darkMode;
    /**
     * Must be a ThemeColorResolver when set, since updateTheme casts it. When it is null,
     * updateTheme stops after reading the custom attributes, and none of the Material role colours
     * are refreshed.
     */
    public ThemeCallback dynamicTheme;
    public boolean isTransparentState;
    public boolean isTransparentOrSpecial;
    /**
     * Set on every updateTheme call, before the style comparison, from whether the NIGHT_MODE
     * preference value equals 3.
     */
    public boolean isSystemDark;
    public Drawable backgroundDrawable;
    /**
     * Copied from the settings on each rebuild. Its ordinal 0, 1 or 2 picks the night overlay and
     * the global dark variant, and any other ordinal reaches Preconditions2.unreachable.
     */
    public HighlightLevel themeType = HighlightLevel.NONE;
    public int statusBarColor;
    public int baseBackgroundColor;

    /**
     * Flag 16 (0x10) is SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR: it requests dark navigation bar icons,
     * and every caller styles the navigation bar with it. -17 is its complement, so clearing it
     * leaves all other visibility flags unchanged.
     */
    public static void setLightStatusBar(Window window, boolean z) {
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(
                z ? decorView.getSystemUiVisibility() | 16 : decorView.getSystemUiVisibility() & (-17));
    }

    /**
     * While the transparent state is on, sets the bits of 1792 in the window's system UI
     * visibility; otherwise it clears exactly those bits, since -1793 is the complement of 1792.
     * Every other flag keeps its value.
     */
    public final void applyLightSystemBars(BaseActivity baseActivity) {
        baseActivity.getWindow()
                .getDecorView()
                .setSystemUiVisibility(
                        this.isTransparentState
                                ? baseActivity.getWindow().getDecorView().getSystemUiVisibility()
                                        | 1792
                                : baseActivity.getWindow().getDecorView().getSystemUiVisibility()
                                        & (-1793));
    }

    /**
     * Ordinal 0 gives the plain low-contrast night overlay and ordinal 2 the blue one. Ordinal 1
     * goes to Failures.unsupported, and 0 is returned if that call comes back.
     */
    public final int getNightOverlayStyle() {
        int ordinal = this.themeType.ordinal();
        if (ordinal == 0) {
            return R.style.ThemeOverlay_Dark_LowContrast;
        }
        if (ordinal == 1) {
            Failures.unsupported("not supported");
            return 0;
        }
        if (ordinal != 2) {
            Preconditions2.unreachable();
            return 0;
        }
        return R.style.ThemeOverlay_Dark_Blue_LowContrast;
    }

    /**
     * Counterpart of getNightOverlayStyle for the accent overlays: ordinal 1 gives the pure dark
     * overlay and ordinal 2 the blue one. Ordinal 0 is refused through Failures.unsupported, with
     * 0 as the fallback result.
     */
    public final int getDarkAccentStyle() {
        int ordinal = this.themeType.ordinal();
        if (ordinal == 0) {
            Failures.unsupported("not supported");
            return 0;
        }
        if (ordinal == 1) {
            return R.style.ThemeOverlay_Dark_Pure;
        }
        if (ordinal != 2) {
            Preconditions2.unreachable();
            return 0;
        }
        return R.style.ThemeOverlay_Dark_Blue;
    }

    /**
     * Once updateTheme has run, this equals isTransparentOrSpecial, which already includes the
     * transparent state. The extra check only matters before the first rebuild or when the fields
     * are set by hand.
     */
    public final boolean shouldUseTransparency() {
        return this.isTransparentState || this.isTransparentOrSpecial;
    }

    /**
     * In the transparent state this returns 0, the fully transparent ARGB value. Otherwise it
     * returns the base background computed in the colour pass, which stays 0 until that pass has
     * run.
     */
    public final int getStatusBarColor() {
        if (this.isTransparentState) {
            return 0;
        }
        return this.baseBackgroundColor;
    }

    /**
     * Rebuilds when the chosen style differs from appliedThemeStyle or when z is true;
     * configuration may be null, and then following the system never counts as night. The steps
     * run in a fixed order: pick the style, set the mode flags, rebuild the overlays, build the
     * theme, read the custom attributes, then run the colour pass, which derives the remaining
     * fields from those earlier values.
     */
    public final void updateTheme(boolean z, Configuration configuration) {
        // Computed on every call, even when no rebuild follows, by reading the NIGHT_MODE
        // preference against the application instance.
        this.isSystemDark = DisplayPreference.NIGHT_MODE.read(BaseApplication.instance).value == 3;
        ThemeManager2 themeManager2 = ThemeManager2.INSTANCE;
        themeManager2.getClass();
        ThemeState themeState = ThemeManager2.themeState;
        themeState.getClass();
        // Theme mode ordinals above 3 end the call through Preconditions2.unreachable, so the
        // nested choice below only ever sees 0 to 3.
        int themeMode = ThemeManager2.getThemeSettings().getThemeMode().ordinal();
        if (themeMode > 3) {
            Preconditions2.unreachable();
            return;
        }
        // Ordinal 0 takes the light style and 1 the dark one. Ordinal 2 follows AppCompat's
        // default night mode: dark for value 2, or for value -1 when the configuration's uiMode
        // masked with 48 equals 32. Ordinal 3 follows the settings' isDark flag. For example, mode
        // 2 with default night mode -1 and a null configuration gives the light style.
        int styleRes = themeMode != 0 ? themeMode != 1 ? themeMode != 2 ? ThemeManager2.getThemeSettings().isDark() ? ThemeManager2.darkThemeRes : ThemeManager2.lightThemeRes : AppCompatDelegate.getDefaultNightMode() == 2 ? ThemeManager2.darkThemeRes : AppCompatDelegate.getDefaultNightMode() == -1 && configuration != null && (configuration.uiMode & 48) == 32 ? ThemeManager2.darkThemeRes : ThemeManager2.lightThemeRes : ThemeManager2.darkThemeRes : ThemeManager2.lightThemeRes;
        // Example: an unchanged style with z false skips everything below and leaves every colour
        // field as it was, while passing true redoes the whole rebuild with the same style.
        if (styleRes != this.appliedThemeStyle || z) {
            this.appliedThemeStyle = styleRes;
            // The style that screens created from now on take (BaseActivity.applyWindowTheme).
            ThemeManager2.currentThemeIndex = styleRes;
            this.lastUpdateTime = System.currentTimeMillis();
            ThemeSettings setting = ThemeManager2.getThemeSettings();
            this.isTransparentState = setting.isTransparent();
            ThemeState currentState = ThemeManager2.themeState;
            ThemeState checkedState = currentState == null ? null : currentState;
            boolean z2 = this.isTransparentState;
            checkedState.getClass();
            // The transparent state always clears nightMode, so later branches on nightMode and on
            // the transparent state never both hold. Example: theme mode 3 with isDark set, but a
            // default night mode that does not resolve to night, leaves nightMode false even
            // though the dark style was picked.
            if (z2) {
                this.nightMode = false;
            } else if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES || (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM && configuration != null && (configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES)) {
                this.nightMode = this.appliedThemeStyle == ThemeManager2.darkThemeRes;
            } else {
                this.nightMode = false;
            }
            this.themeType = setting.getHighlightLevel();
            setting.getNightOptions().getClass();
            // Custom colours from the settings also set this flag, so the colour pass uses the
            // seeded tonal scheme even when the transparent state is off.
            this.isTransparentOrSpecial = this.isTransparentState || setting.useCustomColors();
            boolean z3 = this.nightMode;
            // darkMode is set for nightMode, or for transparent state with the dark setting
            // enabled.
            this.darkMode = z3 || (this.isTransparentState && setting.isDark());
            // The overlay list is static and outlives this call, so each slot handled here is
            // either put or deleted on every rebuild; without the deletes, an overlay from an
            // earlier choice would still be applied. The app and font overlay slots are always
            // cleared.
            SparseIntArray overlayList = ThemeOverlays.overlays;
            overlayList.delete(R.id.theme_app_overlay);
            overlayList.delete(R.id.theme_app_font_overlay);
            if (this.isTransparentState) {
                ThemeOverlays.put(R.id.theme_overlay_transparent, this.darkMode ? R.style.BaseTransparentTheme_Dark : R.style.BaseTransparentTheme_Light);
            } else {
                overlayList.delete(R.id.theme_overlay_transparent);
            }
            // A night overlay is chosen only while nightMode is set. Ordinal 0 uses the
            // low-contrast overlay or none, 1 always uses the accent overlay, and 2 picks between
            // the two. This matches the only ordinals each getter accepts.
            if (z3) {
                int ordinal = this.themeType.ordinal();
                if (ordinal == 0) {
                    if (setting.getNightOptions().isLowContrast()) {
                        ThemeOverlays.put(R.id.theme_overlay_night, getNightOverlayStyle());
                    } else {
                        overlayList.delete(R.id.theme_overlay_night);
                    }
                } else if (ordinal == 1) {
                    ThemeOverlays.put(R.id.theme_overlay_night, getDarkAccentStyle());
                } else {
                    if (ordinal != 2) {
                        Preconditions2.unreachable();
                        return;
                    }
                    if (setting.getNightOptions().isLowContrast()) {
                        ThemeOverlays.put(R.id.theme_overlay_night, getNightOverlayStyle());
                    } else {
                        ThemeOverlays.put(R.id.theme_overlay_night, getDarkAccentStyle());
                    }
                }
            } else {
                overlayList.delete(R.id.theme_overlay_night);
            }
            // A new theme is built instead of modifying the previous one, so styles applied for an
            // older choice do not carry over into this one.
            Resources.Theme theme = BaseApplication.instance.getResources().newTheme();
            this.resolvedTheme = theme;
            theme.applyStyle(this.appliedThemeStyle, true);
            Resources.Theme theme2 = this.resolvedTheme;
            // SparseIntArray keeps its keys in ascending order, so overlays apply in the numeric
            // order of their ids, not the order they were put. With force set to true, a later
            // overlay's attributes override an earlier one's.
            int i = 0;
            while (true) {
                SparseIntArray overlays = ThemeOverlays.overlays;
                if (i >= overlays.size()) {
                    break;
                }
                theme2.applyStyle(overlays.valueAt(i), true);
                i++;
            }
            Resources.Theme theme3 = this.resolvedTheme;
            this.dividerColor = resolveColor(theme3 == null ? null : theme3, R.attr.customDividerColor);
            Resources.Theme theme4 = this.resolvedTheme;
            this.surfaceColor = resolveColor(theme4 == null ? null : theme4, R.attr.customSurfaceColor);
            Resources.Theme theme5 = this.resolvedTheme;
            Resources.Theme theme6 = theme5 == null ? null : theme5;
            TypedValue typedValue = this.typedValueCache;
            theme6.resolveAttribute(R.attr.statusDivider, typedValue, true);
            int statusDividerRes = typedValue.resourceId;
            Resources.Theme theme7 = this.resolvedTheme;
            resolveColor(theme7 == null ? null : theme7, R.attr.statusImageBackground);
            Resources.Theme theme8 = this.resolvedTheme;
            // These status, retweeted and secondary background values hold as read only when
            // dynamic colour is off; otherwise the colour pass replaces them with shades of the
            // base background or card colour.
            this.statusBackgroundPrimary = resolveColor(theme8 == null ? null : theme8, R.attr.statusBackgroundColor);
            Resources.Theme theme9 = this.resolvedTheme;
            this.statusBackgroundSecondary = resolveColor(theme9 == null ? null : theme9, R.attr.statusBackgroundColorSecondary);
            Resources.Theme theme10 = this.resolvedTheme;
            this.retweetedColor = resolveColor(theme10 == null ? null : theme10, R.attr.statusRetweetedBackgroundColor);
            Resources.Theme theme11 = this.resolvedTheme;
            this.statusRetweetedSecondary = resolveColor(theme11 == null ? null : theme11, R.attr.statusRetweetedBackgroundColorSecondary);
            Resources.Theme theme12 = this.resolvedTheme;
            this.customBackgroundColor = resolveColor(theme12 == null ? null : theme12, R.attr.customBackgroundColor);
            Resources.Theme theme13 = this.resolvedTheme;
            resolveColor(theme13 == null ? null : theme13, R.attr.customBackgroundColorPrimary);
            Resources.Theme theme14 = this.resolvedTheme;
            this.customBackgroundSecondary = resolveColor(theme14 == null ? null : theme14, R.attr.customBackgroundColorSecondary);
            Resources.Theme theme15 = this.resolvedTheme;
            resolveColor(theme15 == null ? null : theme15, R.attr.customBackgroundColorTertiary);
            Resources.Theme theme16 = this.resolvedTheme;
            this.customCardBackground = resolveColor(theme16 == null ? null : theme16, R.attr.customCardBackgroundColor);
            Resources.Theme theme17 = this.resolvedTheme;
            resolveColor(theme17 == null ? null : theme17, R.attr.customCardBackgroundColorContainer);
            Resources.Theme theme18 = this.resolvedTheme;
            this.customCardSecondary = resolveColor(theme18 == null ? null : theme18, R.attr.customCardBackgroundColorSecondary);
            // iconColor reads the same colorOnSurfaceVariant attribute that the colour pass later
            // stores in onSurfaceVariantColor, but from the theme before any dynamic colour
            // overlay is applied.
            this.iconColor = resolveColor(this.resolvedTheme, R.attr.colorOnSurfaceVariant);
            if (this.isTransparentState) {
                BaseApplication.instance.getColor(R.color.text_color_primary_light);
                BaseApplication.instance.getColor(R.color.text_color_secondary_light);
                BaseApplication.instance.getColor(R.color.text_color_tertiary_light);
            }
            ThemeCallback callback = this.dynamicTheme;
            if (callback != null) {
                // The cast throws ClassCastException for any other ThemeCallback implementation.
                ThemeColorResolver themeColorResolver = (ThemeColorResolver) callback;
                MainApplication context = themeColorResolver.application;
                // cachedStyle remembers the style, or the dynamic colour overlay that replaced it,
                // from the resolver's last pass. A match with z false ends the call here: the
                // attribute values above are already updated, but the colour pass is skipped.
                if (themeColorResolver.cachedStyle == this.appliedThemeStyle && !z) {
                    return;
                }
                themeManager2.getClass();
                // Dynamic colour needs all three conditions: the autoNightMode flag, the
                // COLOR_SOURCE preference value 1, and platform support reported by DynamicColors.
                boolean z4 = ThemeManager2.autoNightMode && DisplayPreference.COLOR_SOURCE.read(context).value == 1 && DynamicColors.isDynamicColorAvailable();
                themeColorResolver.cachedStyle = this.appliedThemeStyle;
                ThemeManager state = holder.getState();
                Resources.Theme theme19 = state.resolvedTheme;
                Resources.Theme theme20 = theme19 == null ? null : theme19;
                TypedValue typedValue2 = state.typedValueCache;
                // The transparent state vetoes dynamic colour. The outcome is stored on both the
                // resolver and the state, so the later checks of dynamicColor and transparentFlag
                // see the same answer.
                boolean z5 = z4 && !state.isTransparentState;
                themeColorResolver.dynamicColor = z5;
                state.transparentFlag = z5;
                Resources.Theme theme21 = null;
                if (z5) {
                    // The overlay is applied to the shared resolvedTheme itself, so every later
                    // read from theme20 sees it. When the attribute gives no resource, the theme
                    // stays unchanged and cachedStyle keeps the applied style.
                    theme20.resolveAttribute(R.attr.dynamicColorThemeOverlay, typedValue2, true);
                    int overlayRes = typedValue2.resourceId;
                    if (overlayRes != 0) {
                        themeColorResolver.cachedStyle = overlayRes;
                        theme20.applyStyle(overlayRes, true);
                        // On API 30 and later, and only without custom colours, a context wrapped
                        // with the same overlay supplies a second theme, which is used only for
                        // the error colours below.
                        if (!state.isTransparentOrSpecial && Build.VERSION.SDK_INT >= 30) {
                            Context themedContext = DynamicColors.wrapContextIfAvailable(context, overlayRes);
                            theme21 = themedContext.getTheme();
                        }
                    }
                }
                Resources.Theme theme22 = theme21;
                HashMap<Integer, Integer> map = null;
                int accentColor = 0;
                // Custom colours replace theme values with a generated map. The seed and accent
                // come from the transparent palette in the transparent state, or otherwise from
                // the night or day palette chosen by nightMode.
                if (state.isTransparentOrSpecial) {
                    int seedColor;
                    if (state.isTransparentState) {
                        TransparentPalette transparentPalette = ThemeManager2.getThemeSettings().getTransparentPalette();
                        seedColor = transparentPalette.getPrimaryColor();
                        accentColor = transparentPalette.getAccentColor();
                    } else {
                        boolean z6 = state.nightMode;
                        ThemeSettings setting2 = ThemeManager2.getThemeSettings();
                        TransparentPalette palette = z6 ? setting2.getPalette(true) : setting2.getPalette(false);
                        seedColor = palette.getPrimaryColor();
                        accentColor = palette.getAccentColor();
                    }
                    Hct seedTone = Hct.fromInt(seedColor);
                    boolean z7 = state.darkMode;
                    Context appContext = BaseApplication.instance;
                    UiModeManager uiModeManager = (UiModeManager) appContext.getSystemService("uimode");
                    // The scheme takes the seed's HCT, darkMode and the system contrast. Contrast
                    // is read only on API 34 and later, where UiModeManager.getContrast exists,
                    // and is 0 otherwise or when no UiModeManager is returned.
                    SchemeTonalSpot scheme = new SchemeTonalSpot(seedTone, z7, (uiModeManager == null || Build.VERSION.SDK_INT < 34) ? 0.0f : uiModeManager.getContrast());
                    ColorRoles colorRoles = SchemeColors.colors;
                    HashMap<Integer, Integer> map2 = new HashMap<>();
                    // Each attribute-to-DynamicColor pair in SchemeColors.attrColors is evaluated
                    // against the scheme, so the map holds one ARGB value per listed attribute.
                    for (Map.Entry<Integer, DynamicColor> entry : SchemeColors.attrColors.entrySet()) {
                        map2.put(entry.getKey(), entry.getValue().getArgb(scheme));
                    }
                    // Without dynamic colour, colorPrimary is pinned to the exact seed rather than
                    // the scheme's tone for it.
                    if (!themeColorResolver.dynamicColor) {
                        map2.put(Integer.valueOf(R.attr.colorPrimary), Integer.valueOf(seedColor));
                    }
                    // With dynamic colour, the accent is not kept as picked. It is passed through
                    // the accent role of a second scheme seeded by it, using the same darkMode and
                    // contrast rules as the first scheme.
                    if (themeColorResolver.dynamicColor) {
                        Hct accentTone = Hct.fromInt(accentColor);
                        boolean z8 = state.darkMode;
                        UiModeManager uiModeManager2 = (UiModeManager) BaseApplication.instance.getSystemService("uimode");
                        SchemeTonalSpot accentScheme = new SchemeTonalSpot(accentTone, z8, (uiModeManager2 == null || Build.VERSION.SDK_INT < 34) ? 0.0f : uiModeManager2.getContrast());
                        accentColor = SchemeColors.colors.accentRole().getArgb(accentScheme);
                    }
                    map = map2;
                }
                // Error colours come from the wrapped context's theme when one exists, and from
                // the shared theme otherwise; resolveColorInto's first argument says which case
                // applies.
                boolean z9 = theme22 != null;
                Resources.Theme theme23 = z9 ? theme22 : theme20;
                themeColorResolver.resolveColor(theme20, R.attr.colorOnBackground, map);
                state.primaryColor = themeColorResolver.resolveColor(theme20, R.attr.colorPrimary, map);
                themeColorResolver.resolveColor(theme20, R.attr.colorPrimaryInverse, map);
                themeColorResolver.resolveColor(theme20, R.attr.colorPrimaryContainer, map);
                state.onPrimaryColor = themeColorResolver.resolveColor(theme20, R.attr.colorOnPrimary, map);
                themeColorResolver.resolveColor(theme20, R.attr.colorOnPrimaryContainer, map);
                state.secondaryColor = themeColorResolver.resolveColor(theme20, R.attr.colorSecondary, map);
                state.secondaryContainerColor = themeColorResolver.resolveColor(theme20, R.attr.colorSecondaryContainer, map);
                themeColorResolver.resolveColor(theme20, R.attr.colorOnSecondary, map);
                state.onSecondaryContainerColor = themeColorResolver.resolveColor(theme20, R.attr.colorOnSecondaryContainer, map);
                state.tertiaryColor = themeColorResolver.resolveColor(theme20, R.attr.colorTertiary, map);
                themeColorResolver.resolveColor(theme20, R.attr.colorTertiaryContainer, map);
                themeColorResolver.resolveColor(theme20, R.attr.colorOnTertiary, map);
                themeColorResolver.resolveColor(theme20, R.attr.colorOnTertiaryContainer, map);
                state.surfaceTone = themeColorResolver.resolveColor(theme20, R.attr.colorSurface, map);
                themeColorResolver.resolveColor(theme20, R.attr.colorSurfaceVariant, map);
                state.onSurfaceColor = themeColorResolver.resolveColor(theme20, R.attr.colorOnSurface, map);
                state.onSurfaceVariantColor = themeColorResolver.resolveColor(theme20, R.attr.colorOnSurfaceVariant, map);
                themeColorResolver.resolveColor(theme20, R.attr.colorSurfaceInverse, map);
                themeColorResolver.resolveColor(theme20, R.attr.colorOnSurfaceInverse, map);
                themeColorResolver.resolveColor(theme20, R.attr.colorSurfaceContainerHigh, map);
                themeColorResolver.resolveColor(theme20, R.attr.colorSurfaceContainer, map);
                state.surfaceContainerLowColor = themeColorResolver.resolveColor(theme20, R.attr.colorSurfaceContainerLow, map);
                state.elevationOverlayColor = themeColorResolver.resolveColor(theme20, R.attr.elevationOverlayColor, map);
                state.elevationAccentColor = themeColorResolver.resolveColor(theme20, R.attr.elevationOverlayAccentColor, map);
                themeColorResolver.resolveColorInto(z9, theme23, R.attr.colorError, map);
                themeColorResolver.resolveColorInto(z9, theme23, R.attr.colorOnError, map);
                themeColorResolver.resolveColorInto(z9, theme23, R.attr.colorErrorContainer, map);
                themeColorResolver.resolveColorInto(z9, theme23, R.attr.colorOnErrorContainer, map);
                // The two outline colours are passed null instead of the generated map.
                state.outlineColor = themeColorResolver.resolveColor(theme20, R.attr.colorOutline, null);
                themeColorResolver.resolveColor(theme20, R.attr.colorOutlineVariant, null);
                themeColorResolver.resolveColor(theme20, R.attr.colorOnContainer, map);
                state.cardRippleColor = BaseApplication.instance.getResources().getColorStateList(R.color.m3_card_ripple_color, theme20);
                int onSurfaceVariant = state.onSurfaceVariantColor;
                // The dragged colour nests two withAlpha calls on onSurfaceVariantColor: the inner
                // one uses the filled-card dragged-state opacity dimension, and the outer one uses
                // 0.6.
                state.draggedColor = ColorUtil.withAlpha(0.6f, ColorUtil.withAlpha(ResourceHelper.getFloatDimen(R.dimen.m3_comp_filled_card_dragged_state_layer_opacity), onSurfaceVariant));
                state.primaryTextColor = themeColorResolver.resolveColorStateList(theme20, android.R.attr.textColorPrimary);
                state.secondaryTextColor = themeColorResolver.resolveColorStateList(theme20, android.R.attr.textColorSecondary);
                state.tertiaryTextColor = themeColorResolver.resolveColorStateList(theme20, android.R.attr.textColorTertiary);
                // Reading dialogPreferredPadding through a TypedArray gives a pixel size, with 0
                // when it is unset. The array is recycled right after the read.
                TypedArray typedArrayObtainStyledAttributes = theme20.obtainStyledAttributes(new int[]{R.attr.dialogPreferredPadding});
                int dimensionPixelSize = typedArrayObtainStyledAttributes.getDimensionPixelSize(0, 0);
                typedArrayObtainStyledAttributes.recycle();
                state.dialogPadding = dimensionPixelSize;
                theme20.resolveAttribute(R.attr.dividerColor, typedValue2, true);
                int dividerRes = typedValue2.resourceId;
                BaseApplication.instance.getResources().getColorStateList(dividerRes, theme20).getDefaultColor();
                state.statusBarColor = state.darkMode ? -1 : -16777216;
                // The base background is the theme's surface colour when dynamic colour is on or
                // ThemeManager2.themeDirty is set; otherwise it is the customBackgroundColor
                // attribute read earlier. It feeds the background drawable, the tint composite and
                // most of the shades below.
                int backgroundColor = (themeColorResolver.dynamicColor || ThemeManager2.themeDirty) ? state.surfaceTone : state.customBackgroundColor;
                state.baseBackgroundColor = backgroundColor;
                state.statusBarStyle = backgroundColor;
                // In the transparent state with a callback set, the background is a cover image,
                // decoded once and cached on the holder's instance.
                if (state.isTransparentState && state.dynamicTheme != null) {
                    ThemeManager state2 = ThemeHolder.getState();
                    if (state2.customCoverDrawable == null) {
                        if (state2.customCoverFile == null) {
                            SharedPreferences preferences = PrefsManager.getInstance().prefs;
                            // The cover path is the "custom" folder under the app's files
                            // directory, with the name custom_theme_cover.jpg.
                            state2.customCoverFile = new File(new File(BaseApplication.instance.getFilesDir(), "custom"), "custom_theme_cover.jpg");
                        }
                        File file = state2.customCoverFile;
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                        options.inPreferQualityOverSpeed = true;
                        Bitmap bitmapDecodeFile = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                        Drawable colorDrawable;
                        // decodeFile returns null when the file is missing or cannot be decoded; a
                        // plain colour drawable chosen by darkMode is then cached in place of the
                        // cover.
                        if (bitmapDecodeFile == null) {
                            colorDrawable = new ColorDrawable(state2.darkMode ? -16777216 : -1);
                        } else {
                            ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
                            colorDrawable = new CoverDrawable(bitmapDecodeFile);
                        }
                        state2.customCoverDrawable = colorDrawable;
                    }
                    state.backgroundDrawable = state2.customCoverDrawable;
                } else {
                    // Outside that case, a new solid drawable of the base background is made on
                    // every colour pass.
                    int baseColor = state.baseBackgroundColor;
                    state.backgroundDrawable = new ColorDrawable(baseColor);
                }
                int color;
                if (state.isTransparentState) {
                    if (state.darkMode) {
                        color = BaseApplication.instance.getColor(R.color.grey_800);
                    } else {
                        color = BaseApplication.instance.getColor(R.color.grey_100);
                    }
                } else {
                    color = state.baseBackgroundColor;
                }
                if (state.isTransparentState) {
                    ColorUtil.withAlpha(0.4f, color);
                } else {
                    ColorUtil.withAlpha(0.8f, color);
                }
                // For custom colours, inverseColor (and through it focusColor and selectedColor)
                // follows the palette accent, which is the scheme-adjusted accent under dynamic
                // colour; otherwise it follows the primary colour. selectedColor is the focus
                // colour with alpha 0.2.
                if (state.isTransparentOrSpecial) {
                    state.inverseColor = accentColor;
                } else {
                    state.inverseColor = state.primaryColor;
                }
                state.tintBaseColor = state.primaryColor;
                // tintedColor is primary at alpha 0.15 composited over the base background, so it
                // changes whenever either of those two changes.
                state.tintedColor = ColorUtils.compositeColors(ColorUtil.withAlpha(0.15f, state.tintBaseColor), state.baseBackgroundColor);
                state.accentColor = state.primaryColor;
                state.focusColor = state.inverseColor;
                state.selectedColor = ColorUtil.withAlpha(0.2f, state.focusColor);
                ColorStateList colorStateList2 = state.primaryTextColor;
                // The defaults are taken from the three text colour lists; textHintColor reuses
                // the primary default rather than a separate hint attribute.
                state.primaryTextDefault = colorStateList2.getDefaultColor();
                ColorStateList colorStateList3 = state.secondaryTextColor;
                state.secondaryTextDefault = colorStateList3.getDefaultColor();
                ColorStateList colorStateList4 = state.tertiaryTextColor;
                state.tertiaryDefault = colorStateList4.getDefaultColor();
                state.textHintColor = state.primaryTextDefault;
                ThemeResourceHelper.INSTANCE.getClass();
                ThemeManager state3 = ThemeHolder.getState();
                // Shaded variants replace the theme's status and background attributes only when
                // dynamic colour is on, either from this pass or from the settings; otherwise the
                // attribute values read earlier stay. customBackgroundSecondary uses factor 1.3 at
                // night and 0.95 by day.
                if (state3.transparentFlag || ThemeManager2.getThemeSettings().dynamicColor) {
                    if (state3.nightMode) {
                        state3.customBackgroundSecondary = ColorUtil.shade(1.3f, state3.baseBackgroundColor);
                    } else {
                        state3.customBackgroundSecondary = ColorUtil.shade(0.95f, state3.baseBackgroundColor);
                    }
                    ThemeManager state4 = ThemeHolder.getState();
                    // Because nightMode is never set in the transparent state, this ladder has
                    // four exclusive cases: transparent dark, transparent light, night and day. In
                    // each case statusBackgroundPrimary is the base background, and the retweeted
                    // pair is shaded from the card colour (transparent) or the base colour
                    // (otherwise).
                    if (state4.isTransparentState) {
                        if (state4.darkMode) {
                            state4.statusBackgroundPrimary = state4.baseBackgroundColor;
                            state4.statusBackgroundSecondary = ColorUtil.shade(0.8f, state4.customCardBackground);
                            state4.retweetedColor = ColorUtil.shade(1.5f, state4.customCardBackground);
                            state4.statusRetweetedSecondary = ColorUtil.shade(0.8f, state4.retweetedColor);
                            ColorUtil.shade(0.9f, state4.retweetedColor);
                        } else {
                            state4.statusBackgroundPrimary = state4.baseBackgroundColor;
                            state4.statusBackgroundSecondary = ColorUtil.shade(0.85f, state4.customCardBackground);
                            state4.retweetedColor = ColorUtil.shade(0.85f, state4.customCardBackground);
                            state4.statusRetweetedSecondary = ColorUtil.shade(0.85f, state4.retweetedColor);
                            ColorUtil.shade(0.9f, state4.retweetedColor);
                        }
                    } else if (state4.nightMode) {
                        state4.statusBackgroundPrimary = state4.baseBackgroundColor;
                        state4.statusBackgroundSecondary = ColorUtil.shade(0.8f, state4.baseBackgroundColor);
                        state4.retweetedColor = ColorUtil.shade(1.3f, state4.statusBackgroundPrimary);
                        state4.statusRetweetedSecondary = ColorUtil.shade(0.8f, state4.retweetedColor);
                        ColorUtil.shade(0.9f, state4.retweetedColor);
                    } else {
                        state4.statusBackgroundPrimary = state4.baseBackgroundColor;
                        state4.statusBackgroundSecondary = ColorUtil.shade(0.95f, state4.baseBackgroundColor);
                        state4.retweetedColor = ColorUtil.shade(0.95f, state4.statusBackgroundPrimary);
                        state4.statusRetweetedSecondary = ColorUtil.shade(0.95f, state4.retweetedColor);
                        ColorUtil.shade(0.98f, state4.retweetedColor);
                    }
                    // This branch runs only outside the transparent state, where the status
                    // colours above came from the base background. Rebuilding the card pair here
                    // from the surface colour (factors 1.5, then 1.15) therefore leaves those
                    // status colours unchanged.
                    if (state3.nightMode) {
                        state3.customCardBackground = ColorUtil.shade(1.5f, state3.surfaceTone);
                        state3.customCardSecondary = ColorUtil.shade(1.15f, state3.customCardBackground);
                    }
                }
                if (!state3.isTransparentState && !state3.nightMode) {
                    TypedValue typedValue3 = state3.typedValueCache;
                    theme20.resolveAttribute(R.attr.dynamicColorGray0, typedValue3, true);
                    int gray0 = typedValue3.data;
                }
                ColorUtil.withAlpha(0.3f, state3.tertiaryDefault);
                // disabledColor is the primary text default at alpha 0.8.
                state3.disabledColor = ColorUtil.withAlpha(0.8f, state3.primaryTextDefault);
                ColorUtil.withAlpha(0.3f, state3.primaryTextDefault);
                ColorUtil.withAlpha(0.65f, state3.disabledColor);
                ColorUtil.withAlpha(0.45f, state3.disabledColor);
                // The transparent state uses factor 0.95 and the other states 0.8. darkMode
                // applies shade and light mode applies withAlpha, both to the tertiary text
                // default.
                if (state3.isTransparentState) {
                    if (state3.darkMode) {
                        state3.pressedColor = ColorUtil.shade(0.95f, state3.tertiaryDefault);
                    } else {
                        state3.pressedColor = ColorUtil.withAlpha(0.95f, state3.tertiaryDefault);
                    }
                } else if (state3.darkMode) {
                    state3.pressedColor = ColorUtil.shade(0.8f, state3.tertiaryDefault);
                } else {
                    state3.pressedColor = ColorUtil.withAlpha(0.8f, state3.tertiaryDefault);
                }
                // In dark transparent mode, the palette's dark background is shaded by 0.8. In
                // light transparent mode, a palette light background of 0 falls back to the
                // transparent_light_background_color resource. Outside the transparent state, the
                // card background is used.
                if (state3.isTransparentState) {
                    if (state3.darkMode) {
                        state3.transparentBgColor = ColorUtil.shade(0.8f, ThemeManager2.getThemeSettings().getTransparentPalette().getDarkBackgroundColor());
                    } else if (ThemeManager2.getThemeSettings().getTransparentPalette().getLightBackgroundColor() != 0) {
                        state3.transparentBgColor = ThemeManager2.getThemeSettings().getTransparentPalette().getLightBackgroundColor();
                    } else {
                        state3.transparentBgColor = BaseApplication.instance.getColor(R.color.transparent_light_background_color);
                    }
                } else {
                    state3.transparentBgColor = state3.customCardBackground;
                }
                // highlightColor shades transparentBgColor by 1.2 in dark mode and by 0.95
                // otherwise.
                if (state3.darkMode) {
                    state3.highlightColor = ColorUtil.shade(1.2f, state3.transparentBgColor);
                } else {
                    state3.highlightColor = ColorUtil.shade(0.95f, state3.transparentBgColor);
                }
                // customTintColor shades the primary colour by 2.0 in dark mode and 0.8 in light
                // mode. rippleBaseColor shades the base background by 1.5 in dark mode and 0.95 in
                // light mode.
                if (state3.darkMode) {
                    ColorUtil.shade(1.5f, state3.customCardBackground);
                    ColorUtil.shade(1.5f, state3.customCardSecondary);
                    ColorUtil.shade(1.7f, state3.customBackgroundSecondary);
                    state3.customTintColor = ColorUtil.shade(2.0f, ThemeHolder.getState().primaryColor);
                    ColorUtil.withAlpha(0.1f, ThemeHolder.getState().primaryColor);
                    state3.rippleBaseColor = ColorUtil.shade(1.5f, state3.baseBackgroundColor);
                } else {
                    ColorUtil.shade(0.95f, state3.customCardBackground);
                    ColorUtil.shade(0.95f, state3.customCardSecondary);
                    ColorUtil.shade(0.9f, state3.customBackgroundSecondary);
                    state3.customTintColor = ColorUtil.shade(0.8f, ThemeHolder.getState().primaryColor);
                    ColorUtil.withAlpha(0.15f, ThemeHolder.getState().primaryColor);
                    state3.rippleBaseColor = ColorUtil.shade(0.95f, state3.baseBackgroundColor);
                }
                new ColorDrawable(state3.rippleBaseColor);
                GradientDrawable gradientDrawable = new GradientDrawable();
                if (state3.isTransparentState) {
                    gradientDrawable.setColor(state3.statusBackgroundSecondary);
                    new RippleDrawable(ColorStateList.valueOf(ColorUtil.shade(1.5f, state3.statusBackgroundSecondary)), gradientDrawable, null);
                } else {
                    gradientDrawable.setColor(state3.statusBackgroundPrimary);
                    new RippleDrawable(ColorStateList.valueOf(state3.statusBackgroundSecondary), gradientDrawable, null);
                }
                GradientDrawable gradientDrawable2 = new GradientDrawable();
                gradientDrawable2.setColor(state3.retweetedColor);
                new RippleDrawable(ColorStateList.valueOf(state3.statusRetweetedSecondary), gradientDrawable2, null);
                if (map != null) {
                    map.clear();
                }
                // The global dark variant mirrors the highlight level only while nightMode is set;
                // in every other case it is reset to None.
                if (ThemeHolder.getState().nightMode) {
                    int ordinal2 = ThemeHolder.getState().themeType.ordinal();
                    if (ordinal2 == 0) {
                        ThemeSetting.INSTANCE.getClass();
                        ThemeSetting.themeMode = DarkThemeVariant.None;
                    } else if (ordinal2 == 1) {
                        ThemeSetting.INSTANCE.getClass();
                        ThemeSetting.themeMode = DarkThemeVariant.DarkPure;
                    } else {
                        if (ordinal2 != 2) {
                            Preconditions2.unreachable();
                            return;
                        }
                        ThemeSetting.INSTANCE.getClass();
                        ThemeSetting.themeMode = DarkThemeVariant.DarkBlue;
                    }
                } else {
                    ThemeSetting.INSTANCE.getClass();
                    ThemeSetting.themeMode = DarkThemeVariant.None;
                }
                ThemeManager themeManager = ThemeHolder.getState();
                themeManager.statusBarColor = themeManager.primaryColor;
            }
        }
    }

    /**
     * Resolves the attribute with references followed. When a resource id results, the colour is
     * read from that resource against the given theme; otherwise it is the inline data. The
     * boolean from resolveAttribute is not checked, so an attribute missing from the theme yields
     * whatever typedValueCache held from the previous lookup, and callers must pass attributes the
     * theme defines.
     */
    public final int resolveColor(Resources.Theme theme, int i) {
        TypedValue typedValue = this.typedValueCache;
        theme.resolveAttribute(i, typedValue, true);
        return typedValue.resourceId != 0 ? theme.getResources().getColor(typedValue.resourceId, theme) : typedValue.data;
    }

    /**
     * Static accessor for the shared ThemeManager. Instances hold nothing, and the public int
     * constructor only forwards to the private one.
     */
    public static final class ThemeHolder {
        public ThemeHolder(int i) {
            this();
        }

        /**
         * Returns ThemeManager2.appliedTheme, which is null until something assigns it.
         * updateTheme's colour pass dereferences the result, so it must be set before updateTheme
         * runs with dynamicTheme set.
         */
        public static ThemeManager getState() {
            ThemeManager2.INSTANCE.getClass();
            ThemeManager themeManager = ThemeManager2.appliedTheme;
            return themeManager == null ? null : themeManager;
        }

        private ThemeHolder() {
        }
    }

    /** The colour of the settings' icons. */
    public int iconColor;
}
