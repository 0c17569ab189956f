/*
 * Recolors a Material slider from ThemeManager's state after construction. When
 * shouldUseTransparency() is true and the view is not in the layout editor, the thumb, active
 * track, inactive track and both tick colors are each set to a single color. Otherwise the styled
 * defaults remain.
 */
package toolkit.ui.theme.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.google.android.material.slider.Slider;

import app.dalsatix.passstore.R;

import toolkit.ui.theme.ThemeManager;

import unnamed.ColorUtil;

public class CustomThemeSlider extends Slider {

    public CustomThemeSlider(Context ctx) {
        // The one- and two-argument constructors pass sliderStyle to super directly, so
        // applyThemeTints runs once per construction.
        super(ctx, null, R.attr.sliderStyle);
        this.applyThemeTints();
    }

    public CustomThemeSlider(Context ctx, AttributeSet attrs) {
        super(ctx, attrs, R.attr.sliderStyle);
        this.applyThemeTints();
    }

    public CustomThemeSlider(Context ctx, AttributeSet attrs, int appStyleAttr) {
        super(ctx, attrs, appStyleAttr);
        this.applyThemeTints();
    }

    /**
     * Being final, it cannot be overridden, so the constructor calls always run this body.
     */
    public final void applyThemeTints() {
        if (!this.isInEditMode()) {
            // All five tints are set together or not at all, so the slider never mixes theme
            // colors with styled defaults.
            if (ThemeManager.ThemeHolder.getState().shouldUseTransparency()) {
                this.setThumbTintList(ColorStateList.valueOf(ThemeManager.ThemeHolder.getState().primaryColor));
                this.setTrackActiveTintList(ColorStateList.valueOf(ThemeManager.ThemeHolder.getState().primaryColor));
                this.setTrackInactiveTintList(ColorStateList.valueOf(ThemeManager.ThemeHolder.getState().secondaryContainerColor));
                this.setTickActiveTintList(ColorStateList.valueOf(ThemeManager.ThemeHolder.getState().onPrimaryColor));
                // Inactive ticks use primaryColor at 54% alpha, so they stay visible on the
                // secondaryContainer inactive track.
                this.setTickInactiveTintList(ColorStateList.valueOf(ColorUtil.withAlpha(0.54f, ThemeManager.ThemeHolder.getState().primaryColor)));
            }
        }
    }
}
