/*
 * Sets up a progress indicator view entirely in its constructors, which all end in the
 * three-argument one. The superclass first parses the attributes into the inherited spec. The
 * constructor then installs an indeterminate drawable and a determinate progress drawable, both
 * built from that same spec. Outside the layout editor it also forces indeterminate mode, a 1 dp
 * track corner radius and indicator direction 0, and applies the tint and track colors from
 * ThemeManager's shared state.
 */
package toolkit.ui.theme.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.dalsatix.passstore.R;

import toolkit.ui.theme.ThemeManager;

import unnamed.BaseProgressIndicator;
import unnamed.DisplayUtils;
import unnamed.IndicatorDelegate;
import unnamed.IndicatorDrawables;
import unnamed.IndicatorSpec;
import unnamed.ProgressIndicatorDrawable;

public class CustomThemeNewProgressBar extends BaseProgressIndicator {

    public CustomThemeNewProgressBar(Context context) {
        this(context, null);
    }

    public CustomThemeNewProgressBar(Context context, AttributeSet attrs) {
        // When no style is given, it falls back to circularProgressIndicatorStyle, so XML
        // inflation without a style attribute still gets that theme default.
        this(context, attrs, R.attr.circularProgressIndicatorStyle);
    }


    public CustomThemeNewProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reuse the spec parsed by the superclass for both drawables
        IndicatorSpec indicatorSpec = this.spec;

        // Each drawable gets its own IndicatorDelegate, but both are built from the same spec
        // object, so the indeterminate and determinate drawables share one set of parsed values.
        setIndeterminateDrawable(
                IndicatorDrawables.createIndeterminateDrawable(getContext(), indicatorSpec, new IndicatorDelegate(indicatorSpec)));
        setProgressDrawable(new ProgressIndicatorDrawable(getContext(), indicatorSpec, new IndicatorDelegate(indicatorSpec)));

        // The runtime setup below is skipped in the layout editor, so the preview shows only the
        // drawables and whatever the attributes set.
        if (!this.isInEditMode()) {
            this.setIndeterminate(true);
            // The pixel value is stored in the inherited field first and then passed to the setter
            // from that field, so the field and the drawn radius agree.
            this.trackCornerRadius = DisplayUtils.dpToPx(1.0f);
            this.setIndicatorDirection(0);
            this.setTrackCornerRadius(this.trackCornerRadius);
            this.setVisibilityAfterHide(View.VISIBLE);
        }

        // This second edit-mode exit keeps the layout editor from reading ThemeManager state,
        // which the color call below depends on.
        if (this.isInEditMode()) {
            return;
        }

        // Set theme color
        this.setIndicatorColor(ThemeManager.INSTANCE.getState().tintColor, ThemeManager.INSTANCE.getState().trackColor);
    }
}
