/*
 * A switch that drops all minimum width and height limits and tints itself with the theme's
 * primary color when the custom theme is on. Neither step runs in the layout editor.
 */
package com.welveto.ui.widget.theme.widget;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.BaseSwitch;
import unnamed.MenuUtils;
import unnamed.ThemeColors;

public class CustomThemeSwitch extends BaseSwitch {

    public CustomThemeSwitch(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (!isInEditMode()) {
            // Both the view-level and the switch-level minimums are zeroed, so neither pair keeps
            // the switch larger than its content.
            setMinimumWidth(0);
            setMinimumHeight(0);
            setMinWidth(0);
            setMinHeight(0);
            ThemeColors themeColors = ThemeColors.instance;
            if (themeColors.isCustomThemeEnabled())
                MenuUtils.tintSwitch(this, themeColors.primaryColor);
        }
    }
}
