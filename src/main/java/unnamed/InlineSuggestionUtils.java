/*
 * Helpers for inline autofill suggestions. One checks the platform level, one reads the user
 * setting, one extracts the inline request from an intent, and one builds a resource icon tinted
 * with the current theme.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.view.inputmethod.InlineSuggestionsRequest;

import app.dalsatix.passstore.module.setting.SettingKey;

import toolkit.ui.theme.ThemeManager;

public final class InlineSuggestionUtils {

    /**
     * The int argument is ignored; this constructor only delegates to the private one.
     */
    public InlineSuggestionUtils(int marker) {
        this();
    }

    private InlineSuggestionUtils() {
    }

    public static boolean isAtLeastR() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    public static boolean isInlineEnabled() {
        if (isAtLeastR()) {
            // Defaults to enabled when the setting has never been stored. Below Android R it is
            // always off.
            return PrefsManager.getInstance().prefs.getBoolean(SettingKey.INLINE_SUGGESTIONS, true);
        }
        return false;
    }

    public static InlineSpec getInlineSpec(Intent intent) {
        InlineSuggestionsRequest request = null;
        // Returns a spec only on Android S or later, with the setting on and the request extra
        // present. Otherwise it returns null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && isInlineEnabled()) {
            request = IntentExtras.getParcelableExtra(intent,
                    "android.view.autofill.extra.INLINE_SUGGESTIONS_REQUEST",
                    InlineSuggestionsRequest.class);
            if (request != null) {
                return new InlineSpec(request);
            }
        }
        return null;
    }

    public static Icon createTintedIcon(int resId) {
        Icon icon = Icon.createWithResource(BaseApplication.instance, resId);
        ThemeManager theme = ThemeManager.ThemeHolder.getState();
        // Icon.setTint returns the same icon, so the resource icon comes back tinted with the
        // theme's primary colour; before any theme is applied it stays untinted.
        return theme == null ? icon : icon.setTint(theme.primaryColor);
    }
}
