/*
 * An AppCompat image view tinted with the theme's tint color when running. In the layout editor
 * preview it is tinted black instead, so ThemeColors is never read there.
 */
package com.welveto.ui.widget.theme.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.ThemeColors;

public class CustomThemeTintImageView extends AppCompatImageView {

    public CustomThemeTintImageView(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet, 0);
        if (isInEditMode()) {
            setImageTintList(
                    ColorStateList.valueOf(Color.BLACK)
            );
        } else {
            // The single-color list applies the same tint in every view state.
            int tintColor = ThemeColors.instance.tintColor;
            setImageTintList(
                    ColorStateList.valueOf(tintColor)
            );
        }
    }
}
