/*
 * A checkbox preference that, when ThemeColors reports theming enabled, tints its checkbox on
 * every bind. Enabled and checked boxes take the accent color; unchecked or disabled boxes take an
 * unchecked color that depends on whether the theme is light. Because the tint is applied on each
 * bind, a recycled row picks up the current colors.
 */
package com.welveto.ui.widget.theme.preference;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;

import androidx.preference.CheckBoxPreference;
import androidx.preference.PreferenceViewHolder;

import app.dalsatix.passstore.R;

import unnamed.ResourceUtils;
import unnamed.ThemeColors;

public class CustomCheckBoxPreference extends CheckBoxPreference {

    public CustomCheckBoxPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        final ThemeColors themeConfig = ThemeColors.INSTANCE;
        // With theming off no tint is set here, so the checkbox keeps whatever button tint it
        // already had.
        if (!themeConfig.isThemeEnabled()) {
            return;
        }

        final View view = holder.itemView.findViewById(android.R.id.checkbox);
        if (view != null && view instanceof CheckBox) {
            final CheckBox checkbox = (CheckBox)view;
            final int accentColor = themeConfig.accentColor;
            // This holds a color resource id, not a color; it is resolved through ResourceUtils
            // below.
            int uncheckedColor = themeConfig.isLightTheme()? R.color.ate_control_unchecked_light : R.color.ate_control_unchecked_dark;

            // ColorStateList uses the first row whose states all match, so the disabled row must
            // come first; it catches disabled boxes whether they are checked or not.
            final int[][] states = new int[][] {
                    new int[] {-android.R.attr.state_enabled},
                    new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
                    new int[] {android.R.attr.state_enabled, android.R.attr.state_checked}
            };
            final int[] colors = new int[] {
                    ResourceUtils.getColor(uncheckedColor),
                    ResourceUtils.getColor(uncheckedColor),
                    accentColor
            };
            ColorStateList csl = new ColorStateList(states, colors);
            checkbox.setButtonTintList(csl);
        }
    }
}
