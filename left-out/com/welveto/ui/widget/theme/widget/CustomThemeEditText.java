/*
 * An edit text that tints itself with the shared theme's primary color, but only when the custom
 * theme is enabled.
 */
package com.welveto.ui.widget.theme.widget;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.BaseEditText;
import unnamed.MenuUtils;
import unnamed.ThemeColors;

public class CustomThemeEditText extends BaseEditText {

    public CustomThemeEditText(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
        // The layout editor preview skips the theme lookup and keeps the default look.
        if (!isInEditMode()) {
            ThemeColors themeColors = ThemeColors.instance;
            if (themeColors.isCustomThemeEnabled())
                MenuUtils.tintView(this, themeColors.primaryColor);
        }
    }
}
