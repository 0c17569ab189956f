/*
 * Category header whose title text takes the theme's accent color on each bind.
 */
package toolkit.ui.theme.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceViewHolder;

import toolkit.ui.theme.ThemeManager;

public class CustomPreferenceCategory extends PreferenceCategory {
    public CustomPreferenceCategory(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    public final void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        
        View titleView = holder.findViewById(android.R.id.title);
        // instanceof also rejects null, so a layout without a TextView title is left as it is.
        if (titleView instanceof TextView) {
            ((TextView) titleView).setTextColor(ThemeManager.ThemeHolder.getState().accentColor);
        }
    }
}
