package toolkit.module.preference;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;

import app.dalsatix.passstore.R;

import unnamed.ClickAction;
import unnamed.PreferenceAnimator;
import unnamed.d85;

/**
 * Plain preference with the animated layout. Its animator is built from ClickAction(4, this) with
 * true.
 */
public final class AnimatePreference extends Preference {
    public final PreferenceAnimator animator;

    /**
     * Base binding runs before the animator binds to the same holder.
     */
    @Override
    public final void oO0Oo0o0(final d85 holder) {
        super.oO0Oo0o0(holder);
        this.animator.bind(holder);
    }

    public AnimatePreference(final Context context) {
        // Null attributes are passed, so only the superclass defaults apply.
        super(context, null);
        this.oO0o = R.layout.preference_animated_material;
        this.animator = new PreferenceAnimator(new ClickAction(4, this), true);
    }

    public AnimatePreference(final Context context, final AttributeSet set) {
        super(context, set);
        this.oO0o = R.layout.preference_animated_material;
        this.animator = new PreferenceAnimator(new ClickAction(4, this), true);
    }

    public AnimatePreference(final Context context, final AttributeSet set, final int defStyleAttr) {
        // The three-argument form fixes defStyleRes at 0.
        super(context, set, defStyleAttr, 0);
        this.oO0o = R.layout.preference_animated_material;
        this.animator = new PreferenceAnimator(new ClickAction(4, this), true);
    }

    public AnimatePreference(final Context context, final AttributeSet set, final int defStyleAttr, final int defStyleRes) {
        super(context, set, defStyleAttr, defStyleRes);
        this.oO0o = R.layout.preference_animated_material;
        this.animator = new PreferenceAnimator(new ClickAction(4, this), true);
    }
}
