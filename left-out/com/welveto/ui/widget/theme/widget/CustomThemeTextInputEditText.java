/*
 * A Material text input field that tints itself with the theme's primary color when the custom
 * theme is enabled, and that opts out of autofill.
 */
package com.welveto.ui.widget.theme.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import unnamed.MenuUtils;
import unnamed.ThemeColors;

public class CustomThemeTextInputEditText extends TextInputEditText {

    public CustomThemeTextInputEditText(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
        if (!isInEditMode()) {
            ThemeColors themeColors = ThemeColors.instance;
            if (themeColors.isCustomThemeEnabled())
                MenuUtils.tintView(this, themeColors.primaryColor);
        }
    }

    /**
     * AUTOFILL_TYPE_NONE tells the Android autofill framework that this field has no value to fill
     * or save.
     */
    @Override
    public int getAutofillType() {
        return View.AUTOFILL_TYPE_NONE;
    }
}
