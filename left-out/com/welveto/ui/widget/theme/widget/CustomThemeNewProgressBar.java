/*
 * A circular progress indicator whose colors and geometry follow the app's theme and its own
 * layout width. The constructor reads the style attributes only to learn whether the layout gave
 * an indicator color. If not, it uses the theme's primary and secondary colors. It also fixes
 * direction, corner radius and visibility after hide, and computes a 1 dp floor for the track.
 * setLayoutParams later uses that floor when it derives track thickness, corner radius and
 * indicator size from the layout width in pixels.
 */
package com.welveto.ui.widget.theme.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.dalsatix.passstore.R;

import unnamed.BaseCircularIndicator;
import unnamed.DisplayUtils;
import unnamed.StyleableIds;
import unnamed.ThemeColors;

public class CustomThemeNewProgressBar extends BaseCircularIndicator {
    /**
     * Smallest track thickness in pixels, 1 dp converted in the constructor; it stays 0 in edit
     * mode.
     */
    public int minTrackThickness;

    public CustomThemeNewProgressBar(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet, 0);
        if (!isInEditMode()) {
            TypedArray obtainedAttrs = context.obtainStyledAttributes(
                        attributeSet,
                        StyleableIds.progressIndicatorAttrs,
                        R.attr.circularProgressIndicatorStyle,
                        R.style.Widget_MaterialComponents_ProgressIndicator
                    );
            // index of the indicator color attribute
            boolean indicator_color_set = obtainedAttrs.hasValue(2);
            obtainedAttrs.recycle();
            // Only an unset indicator color is replaced, so a color given in XML or a style wins
            // over the theme pair.
            if (!indicator_color_set) {
                int[] multiColors = new int[2];
                ThemeColors themeColors = ThemeColors.instance;
                multiColors[0] = themeColors.primaryColor;
                multiColors[1] = themeColors.secondaryColor;
                setIndicatorColor(multiColors);
            }
            minTrackThickness = DisplayUtils.dpToPx(1.0F);
            setIndicatorDirection(0);
            setTrackCornerRadius(minTrackThickness);
            setVisibilityAfterHide(View.VISIBLE);
        }
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super.setLayoutParams(layoutParams);
        // Only a positive pixel width resizes the indicator; MATCH_PARENT (-1), WRAP_CONTENT (-2)
        // and 0 leave the style's sizes in place.
        if (layoutParams.width > 0) {
            int outDiameter = layoutParams.width;
            int innerDiameter = outDiameter - getPaddingLeft() - getPaddingRight();
            // The track is a tenth of the inner diameter: a width of 120 with 10 padding on each
            // side gives an inner diameter of 100 and a thickness of 10, raised to
            // minTrackThickness if smaller.
            int trackThickness = (int) (innerDiameter * 1.0F / 10.0F);
            trackThickness = Math.max(trackThickness, minTrackThickness);
            setTrackThickness(trackThickness);
            setTrackCornerRadius(trackThickness);
            // The size is at least twice the track thickness, and inset 0 lets the circle fill the
            // padded area.
            setIndicatorSize(Math.max(innerDiameter, trackThickness * 2));
            setIndicatorInset(0);
        }
    }
}
