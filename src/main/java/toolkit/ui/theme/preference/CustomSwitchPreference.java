/*
 * Switch preference that, on each bind, searches its item view for a SwitchCompat and sets the
 * switch's clickability from the clickable field, which the constructor sets to true.
 */
package toolkit.ui.theme.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.preference.PreferenceViewHolder;
import androidx.preference.SwitchPreferenceCompat;

/**
 * SwitchPreference that sets the clickability of its switch widget on bind
 */
public class CustomSwitchPreference extends SwitchPreferenceCompat {
    
    public final boolean clickable;
    
    public CustomSwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        clickable = true;
    }
    
    /**
     * Find SwitchCompat view recursively
     */
    public static SwitchCompat findSwitchCompat(View view) {
        // Depth-first search: the view itself is checked first, then its children in index order,
        // so the first SwitchCompat found wins; null input, or a leaf that isn't a SwitchCompat,
        // yields null.
        if (view == null) {
            return null;
        } else if (view instanceof SwitchCompat) {
            return (SwitchCompat) view;
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int childCount = group.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = group.getChildAt(i);
                SwitchCompat matched = findSwitchCompat(child);
                if (matched != null) {
                    return matched;
                }
            }
            return null;
        } else {
            return null;
        }
    }
    
    @Override
    public final void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        // The search starts from the whole item view.
        View switchView = holder.itemView;
        SwitchCompat switchCompat = findSwitchCompat(switchView);
        // When no SwitchCompat is found, the bind leaves clickability unchanged.
        if (switchCompat != null) {
            switchCompat.setClickable(this.clickable);
        }
    }
}
