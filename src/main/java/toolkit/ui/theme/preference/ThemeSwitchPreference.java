/*
 * Mirrors all four SwitchPreferenceCompat constructors and passes each argument set straight
 * through, so it can be created in code or inflated from XML with or without a default style
 * attribute or resource. It adds no behavior of its own and sets no tint.
 */
package toolkit.ui.theme.preference;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.StyleRes;
import androidx.preference.SwitchPreferenceCompat;

public class ThemeSwitchPreference extends SwitchPreferenceCompat {

    public ThemeSwitchPreference(Context context, AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public ThemeSwitchPreference(Context context, AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ThemeSwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThemeSwitchPreference(Context context) {
        super(context);
    }
}
