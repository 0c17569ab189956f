/*
 * Applies the theme's accent color as the edit text's tint right after construction, but only
 * outside the layout editor and only when ThemeManager's state reports shouldUseTransparency().
 * Otherwise the styled default tint stays.
 */
package toolkit.ui.theme.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import app.dalsatix.passstore.R;

import toolkit.ui.theme.ThemeManager;

import unnamed.ThemeAttrs;

public class CustomThemeEditText extends AppCompatEditText {

    public CustomThemeEditText(Context context) {
        // The one- and two-argument constructors call super directly with editTextStyle instead of
        // chaining, so each constructor runs applyThemeColors exactly once.
        super(context, null, R.attr.editTextStyle);
        applyThemeColors();
    }

    public CustomThemeEditText(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.editTextStyle);
        applyThemeColors();
    }

    public CustomThemeEditText(Context context,
                               AttributeSet attrs,
                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyThemeColors();
    }

    /**
     * Because it is final, a subclass cannot override it, so the constructor calls always run this
     * body. It only adds a tint and never removes one.
     */
    public final void applyThemeColors() {
        if (!this.isInEditMode()) {
            // Apply theme tint
            if (ThemeManager.ThemeHolder.getState().shouldUseTransparency()) {
                ThemeAttrs.setTint(this, ThemeManager.ThemeHolder.getState().accentColor);
            }
        }
    }
}
