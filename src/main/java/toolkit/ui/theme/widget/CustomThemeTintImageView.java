/*
 * An image view that tints its image with the theme's accent colour at runtime, and with black in
 * the layout editor, where the theme state is never read.
 */
package toolkit.ui.theme.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import toolkit.ui.theme.ThemeManager;

public class CustomThemeTintImageView extends AppCompatImageView {

    public CustomThemeTintImageView(Context context) {
        this(context, null);
    }

    public CustomThemeTintImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomThemeTintImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The tint is set only here, so a view that already exists keeps its colour after the
        // theme changes.
        if (isInEditMode()) {
            setImageTintList(ColorStateList.valueOf(Color.BLACK));
        } else {
            setImageTintList(ColorStateList.valueOf(ThemeManager.ThemeHolder.getState().accentColor));
        }
    }
}
