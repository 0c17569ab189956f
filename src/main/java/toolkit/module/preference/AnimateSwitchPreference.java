/*
 * Adds the animated row layout to a themed switch preference and keeps a PreferenceAnimator in
 * step with both binding and the checked state. The shorter constructors chain down to the
 * four-argument one, filling in the compat switch style attribute and style resource 0, and only
 * that one sets the layout. The animator comes from ClickAction(5, this) with the flag true and is
 * built in its field initializer, which Java runs once the superclass constructor returns.
 */
package toolkit.module.preference;

import android.content.Context;
import android.util.AttributeSet;

import app.dalsatix.passstore.R;

import toolkit.ui.theme.preference.ThemeSwitchPreference;

import unnamed.ClickAction;
import unnamed.PreferenceAnimator;
import androidx.preference.PreferenceViewHolder;

public final class AnimateSwitchPreference extends ThemeSwitchPreference {
    public final PreferenceAnimator animator = new PreferenceAnimator(new ClickAction(5, this), true);

    @Override
    public final void onBindViewHolder(final PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        this.animator.bind(holder);
    }

    @Override
    public final void setChecked(final boolean checked) {
        super.setChecked(checked);
        this.animator.setChecked(checked);
    }

    public AnimateSwitchPreference(final Context context) {
        this(context, null);
    }

    public AnimateSwitchPreference(final Context context, final AttributeSet set) {
        this(context, set, R.attr.switchPreferenceCompatStyle);
    }

    public AnimateSwitchPreference(final Context context, final AttributeSet set, final int defStyleAttr) {
        this(context, set, defStyleAttr, 0);
    }

    public AnimateSwitchPreference(final Context context, final AttributeSet set, final int defStyleAttr, final int defStyleRes) {
        super(context, set, defStyleAttr, defStyleRes);
        setLayoutResource(R.layout.preference_animated_material);
    }

    /**
     * Binds the row again, so a change to the animator shows.
     */
    public final void refresh() {
        notifyChanged();
    }
}
