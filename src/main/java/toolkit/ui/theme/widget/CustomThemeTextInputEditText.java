/*
 * Applies the theme's accent color as the tint of a Material text input field after construction,
 * but only outside the layout editor and only when ThemeManager's state reports
 * shouldUseTransparency(). Each constructor calls applyInputTheme once.
 */
package toolkit.ui.theme.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

import toolkit.ui.theme.ThemeManager;

import unnamed.ThemeAttrs;

public class CustomThemeTextInputEditText extends TextInputEditText {
    public CustomThemeTextInputEditText(Context context) {
        // Unlike CustomThemeEditText, the constructors pass no explicit default style, so
        // TextInputEditText's own defaults apply.
        super(context);
        this.applyInputTheme();
    }

    public CustomThemeTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.applyInputTheme();
    }

    public CustomThemeTextInputEditText(Context context,
                                        AttributeSet attrs,
                                        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.applyInputTheme();
    }

    /**
     * Final, so the constructor calls always run this body. When the condition is false it changes
     * nothing.
     */
    public final void applyInputTheme() {
        if (!this.isInEditMode()) {
            if (ThemeManager.ThemeHolder.getState().shouldUseTransparency()) {
                // Apply theme tint
                ThemeAttrs.setTint(this, ThemeManager.ThemeHolder.getState().accentColor);
            }
        }
    }
}
