/*
 * Sets the outline box stroke of a Material text input layout to the theme's accent color after
 * construction, but only outside the layout editor and only when ThemeManager's state reports
 * shouldUseTransparency().
 */
package toolkit.ui.theme.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;

import toolkit.ui.theme.ThemeManager;

public class CustomThemeTextInputLayout extends TextInputLayout {
    public CustomThemeTextInputLayout(Context context) {
        super(context);
        this.applyLayoutTheme();
    }

    public CustomThemeTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.applyLayoutTheme();
    }

    public CustomThemeTextInputLayout(Context context,
                                      AttributeSet attrs,
                                      int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.applyLayoutTheme();
    }

    public final void applyLayoutTheme() {
        if (!this.isInEditMode()) {
            if (ThemeManager.ThemeHolder.getState().shouldUseTransparency()) {
                // setBoxStrokeColor sets the stroke color used while the field is focused.
                // Unfocused strokes keep their styled color.
                this.setBoxStrokeColor(ThemeManager.ThemeHolder.getState().accentColor);
            }
        }
    }
}
