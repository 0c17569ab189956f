/*
 * A switch preference that, when theming is enabled, finds the SwitchCompat inside its bound row
 * and tints it with the accent color through MenuUtils. findSwitchCompat searches the row's view
 * tree depth first and returns the first switch it reaches, so the tint is applied again on every
 * bind.
 */
package com.welveto.ui.widget.theme.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.preference.PreferenceViewHolder;
import androidx.preference.SwitchPreferenceCompat;

import unnamed.MenuUtils;
import unnamed.ThemeColors;

public class CustomSwitchPreference extends SwitchPreferenceCompat {

    public CustomSwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Checks the view itself and then each child in index order, going down each subtree before
     * moving to the next child. It returns null for a null view, for a non-group view that is not
     * a switch, and for a tree with no switch.
     */
    public static SwitchCompat findSwitchCompat(View view) {
        if (view == null) return null;
        if (view instanceof SwitchCompat) return (SwitchCompat) view;
        if (view instanceof ViewGroup) {
            final ViewGroup viewGroup = (ViewGroup) view;
            final int childCount = viewGroup.getChildCount();
            for (int i=0; i<childCount; i++) {
                final SwitchCompat switchCompat = findSwitchCompat(viewGroup.getChildAt(i));
                if (switchCompat != null) {
                    return switchCompat;
                }
            }
        }
        return null;
    }

    @Override
    public final void onBindViewHolder(@NonNull PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        final ThemeColors themeConfig = ThemeColors.INSTANCE;
        if (!themeConfig.isThemeEnabled()) {
            return;
        }

        // The whole row is searched, not just the widget frame, so if a row holds several switches
        // only the first in tree order is tinted.
        final SwitchCompat view = findSwitchCompat(holder.itemView);
        if (view != null) {
            MenuUtils.setSwitchTint(view, themeConfig.accentColor);
        }
    }
}
