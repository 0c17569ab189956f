/*
 * Themes a Material switch after construction. Outside the layout editor it always clears the
 * minimum width and height. When ThemeManager's state reports shouldUseTransparency(), it also
 * replaces the thumb and track tints with two-state lists: accent-based colors when checked, and
 * fixed resource colors when unchecked. The unchecked thumb color depends on whether the state is
 * in night or dark mode.
 */
package toolkit.ui.theme.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.google.android.material.materialswitch.MaterialSwitch;

import app.dalsatix.passstore.R;

import toolkit.ui.theme.ThemeManager;

import unnamed.ColorUtil;
import unnamed.BaseApplication;

public class CustomThemeSwitch extends MaterialSwitch {
    public CustomThemeSwitch(Context context) {
        super(context, null, R.attr.materialSwitchStyle);
        this.applySwitchTints();
    }

    public CustomThemeSwitch(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.materialSwitchStyle);
        this.applySwitchTints();
    }

    public CustomThemeSwitch(Context context,
                             AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.applySwitchTints();
    }

    public final void applySwitchTints() {
        if (!this.isInEditMode()) {
            // Both the View minimums and the TextView minimums are zeroed, so neither limit keeps
            // the switch larger than its content.
            this.setMinimumWidth(0);
            this.setMinimumHeight(0);
            this.setMinWidth(0);
            this.setMinHeight(0);

            // Set color
            if (ThemeManager.ThemeHolder.getState().shouldUseTransparency()) {
                final int accentColor = ThemeManager.ThemeHolder.getState().accentColor;
                // Despite its name, this is a flag: 1 when neither nightMode nor darkMode is set,
                // and 0 otherwise.
                int disabledColor = !ThemeManager.ThemeHolder.getState().nightMode && !ThemeManager.ThemeHolder.getState().darkMode ? 1 : 0;
                // Checked comes first and the empty set last, so any unchecked state, disabled
                // included, takes the second color.
                int[][] states = new int[][]{
                        new int[]{android.R.attr.state_checked},
                        new int[]{}};

                // A flag of 1 picks the light thumb color resource, and 0 picks the dark one.
                int thumbColor = disabledColor != 0 ? R.color.ate_switch_thumb_normal_light : R.color.ate_switch_thumb_normal_dark;
                int[] thumbColors = new int[]{
                        accentColor,
                        BaseApplication.instance.getColor(thumbColor)};

                this.setThumbTintList(new ColorStateList(states, thumbColors));

                // When checked, the track is the accent at 20% alpha. When unchecked, it is the
                // grey_450 resource.
                int[] trackColors = new int[]{
                        ColorUtil.withAlpha(0.2f, accentColor),
                        BaseApplication.instance.getColor(R.color.grey_450)
                };

                this.setTrackTintList(new ColorStateList(states, trackColors));
            }
        }
    }
}
