/*
 * Gives a themed list preference the animated row layout and hands each bound row to a
 * PreferenceAnimator. Every constructor sets the same layout after the superclass has run and
 * builds the final animator from ClickAction(3, this) with the flag false, so all creation paths
 * end in the same state. The animator lives as long as the preference and is reused on every
 * rebind.
 */
package toolkit.module.preference;

import android.content.Context;
import android.util.AttributeSet;

import app.dalsatix.passstore.R;

import toolkit.ui.theme.preference.ThemeListPreference;

import unnamed.ClickAction;
import unnamed.PreferenceAnimator;
import androidx.preference.PreferenceViewHolder;

public final class AnimateListPreference extends ThemeListPreference {
    public final PreferenceAnimator animator;

    @Override
    public final void onBindViewHolder(final PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // Runs after the superclass has filled the holder, so the animator works on a row whose
        // views already hold this preference's data.
        this.animator.bind(holder);
    }

    public AnimateListPreference(final Context context) {
        super(context);
        setLayoutResource(R.layout.preference_animated_material);
        this.animator = new PreferenceAnimator(new ClickAction(3, this), false);
    }

    public AnimateListPreference(final Context context, final AttributeSet set) {
        super(context, set);
        setLayoutResource(R.layout.preference_animated_material);
        this.animator = new PreferenceAnimator(new ClickAction(3, this), false);
    }

    public AnimateListPreference(final Context context, final AttributeSet set, final int defStyleAttr) {
        super(context, set, defStyleAttr);
        setLayoutResource(R.layout.preference_animated_material);
        this.animator = new PreferenceAnimator(new ClickAction(3, this), false);
    }

    public AnimateListPreference(final Context context, final AttributeSet set, final int defStyleAttr, final int defStyleRes) {
        super(context, set, defStyleAttr, defStyleRes);
        setLayoutResource(R.layout.preference_animated_material);
        this.animator = new PreferenceAnimator(new ClickAction(3, this), false);
    }

    /**
     * Binds the row again, so a change to the animator shows.
     */
    public final void refresh() {
        notifyChanged();
    }
}
