/*
 * Checkbox preference that recolors its checkbox when the current theme state asks for
 * transparency. Checked boxes take the accent color, and the other states take a light or dark
 * unchecked color. Without transparency the library's default look is kept.
 */
package toolkit.ui.theme.preference;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;

import androidx.preference.CheckBoxPreference;
import androidx.preference.PreferenceViewHolder;

import app.dalsatix.passstore.R;

import toolkit.ui.theme.ThemeManager;

import unnamed.BaseApplication;
import unnamed.ThemeAttrs;

public class CustomCheckBoxPreference extends CheckBoxPreference {
    public CustomCheckBoxPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    public final void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        
        if (ThemeManager.ThemeHolder.getState().shouldUseTransparency()) {
            View view = holder.itemView.findViewById(android.R.id.checkbox);
            // Guards against a layout with no CheckBox at android.R.id.checkbox, in which case
            // nothing is tinted.
            if (view != null && view instanceof CheckBox) {
                int accentColor = ThemeManager.ThemeHolder.getState().accentColor;
                int tintAttr = ThemeAttrs.tintAttr;
                int tintColor = accentColor;
                boolean darkTheme = ThemeManager.ThemeHolder.getState().darkMode;
                CheckBox checkBox = (CheckBox) view;
                // A light theme picks ate_control_unchecked_light and a dark theme picks
                // ate_control_unchecked_dark; the second row's color repeats the same pick.
                int uncheckedColorRes = !darkTheme ? R.color.ate_control_unchecked_light : R.color.ate_control_unchecked_dark;
                int layerColor = BaseApplication.instance.getColor(uncheckedColorRes);
                // Disabled and unchecked states share the unchecked color, checked uses the accent
                ColorStateList csl = new ColorStateList(
                        new int[][]{
                                new int[]{-android.R.attr.state_enabled},
                                new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},
                                new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}
                        },
                        new int[]{
                                layerColor,
                                !darkTheme ? BaseApplication.instance.getColor(R.color.ate_control_unchecked_light) : BaseApplication.instance.getColor(R.color.ate_control_unchecked_dark),
                                tintColor
                        }
                );
                checkBox.setButtonTintList(csl);
            }
        }
    }
}
