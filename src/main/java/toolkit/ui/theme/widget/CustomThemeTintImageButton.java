/*
 * Tints the image of an AppCompat image button with the theme's iconColor after construction. In
 * the layout editor it uses a fixed black tint instead, so the preview never reads ThemeManager
 * state.
 */
package toolkit.ui.theme.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

import toolkit.ui.theme.ThemeManager;


public class CustomThemeTintImageButton extends AppCompatImageButton {

    public CustomThemeTintImageButton(Context context) {
        this(context, null);
    }

    public CustomThemeTintImageButton(Context context, AttributeSet attrs) {
        // The default style attribute is 0, unlike CustomThemeIconImageButton, so no theme
        // imageButtonStyle is applied by default.
        this(context, attrs, 0);
    }

    public CustomThemeTintImageButton(Context ctx,
                                      AttributeSet attrs,
                                      int defStyleAttr) {
        super(ctx, attrs, defStyleAttr);

        if (this.isInEditMode()) {
            // Black gives previews a visible, fixed tint. The early return keeps the theme lookup
            // below from running in the editor.
            this.setImageTintList(ColorStateList.valueOf(Color.BLACK));
            return;
        }

        // Set theme image color
        this.setImageTintList(ColorStateList.valueOf(ThemeManager.ThemeHolder.getState().iconColor));
    }
}
