package toolkit.module.preference;

import android.content.Context;
import android.util.AttributeSet;

import app.dalsatix.passstore.R;

import toolkit.ui.theme.preference.ThemeSwitchPreference;

import unnamed.ClickAction;
import unnamed.PreferenceAnimator;
import unnamed.d85;

public final class AnimateSwitchPreference extends ThemeSwitchPreference {
    /**
     * Field initializers run after the superclass constructor returns, so animator is still null
     * while super(...) executes.
     */
    public final PreferenceAnimator animator = new PreferenceAnimator(new ClickAction(5, this), true);

    @Override
    public final void oO0Oo0o0(final d85 holder) {
        super.oO0Oo0o0(holder);
        this.animator.bind(holder);
    }

    /**
     * Every checked change is forwarded to the animator after the base state is updated.
     */
    @Override
    public final void oO0o0O0o(final boolean checked) {
        super.oO0o0O0o(checked);
        this.animator.setChecked(checked);
    }

    /**
     * All constructors chain into the four-argument one, which alone sets the layout. The defaults
     * are switchPreferenceCompatStyle and defStyleRes 0.
     */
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
        this.oO0o = R.layout.preference_animated_material;
    }
}
