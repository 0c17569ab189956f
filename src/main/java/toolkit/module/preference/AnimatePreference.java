/*
 * Turns a plain androidx Preference into a row with the animated layout whose holder is passed to
 * a PreferenceAnimator on every bind. Each constructor sets that layout and builds the final
 * animator from ClickAction(4, this) with the flag true; the one-argument form passes null
 * attributes and the three-argument form passes 0 as the default style resource.
 */
package toolkit.module.preference;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;

import app.dalsatix.passstore.R;

import unnamed.ClickAction;
import unnamed.PreferenceAnimator;
import androidx.preference.PreferenceViewHolder;

public final class AnimatePreference extends Preference {
    public final PreferenceAnimator animator;

    @Override
    public final void onBindViewHolder(final PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // Called after the superclass bind, so the animator sees the title, summary and other
        // views already set for this row.
        this.animator.bind(holder);
    }

    public AnimatePreference(final Context context) {
        super(context, null);
        setLayoutResource(R.layout.preference_animated_material);
        this.animator = new PreferenceAnimator(new ClickAction(4, this), true);
    }

    public AnimatePreference(final Context context, final AttributeSet set) {
        super(context, set);
        setLayoutResource(R.layout.preference_animated_material);
        this.animator = new PreferenceAnimator(new ClickAction(4, this), true);
    }

    public AnimatePreference(final Context context, final AttributeSet set, final int defStyleAttr) {
        super(context, set, defStyleAttr, 0);
        setLayoutResource(R.layout.preference_animated_material);
        this.animator = new PreferenceAnimator(new ClickAction(4, this), true);
    }

    public AnimatePreference(final Context context, final AttributeSet set, final int defStyleAttr, final int defStyleRes) {
        super(context, set, defStyleAttr, defStyleRes);
        setLayoutResource(R.layout.preference_animated_material);
        this.animator = new PreferenceAnimator(new ClickAction(4, this), true);
    }

    /**
     * Binds the row again, so a change to the animator shows.
     */
    public final void refresh() {
        // The rebind passes through onBindViewHolder above, so animator.bind runs again.
        notifyChanged();
    }
}
