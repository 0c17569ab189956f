/*
 * A preference category whose title text takes the ThemeColors accent color on every bind; unlike
 * the checkbox and switch preferences, it does not check whether theming is enabled.
 */
package com.welveto.ui.widget.theme.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceViewHolder;

import unnamed.ThemeColors;

public class CustomPreferenceCategory extends PreferenceCategory {

    public CustomPreferenceCategory(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        final View view = holder.findViewById(android.R.id.title);
        // The instanceof test also covers a layout without a title view, where the lookup returns
        // null.
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(ThemeColors.INSTANCE.accentColor);
        }
    }
}
