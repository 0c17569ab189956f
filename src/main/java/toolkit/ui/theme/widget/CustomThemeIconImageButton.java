/*
 * Tints the image of an AppCompat image button with the theme's iconColor when it is constructed
 * outside the layout editor. Every constructor ends in the three-argument one.
 */
package toolkit.ui.theme.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

import toolkit.ui.theme.ThemeManager;


public class CustomThemeIconImageButton extends AppCompatImageButton {

    public CustomThemeIconImageButton(Context context) {
        this(context, null);
    }

    public CustomThemeIconImageButton(Context context, AttributeSet attrs) {
        // When no style is given, it defaults to AppCompat's imageButtonStyle theme attribute.
        this(context, attrs, androidx.appcompat.R.attr.imageButtonStyle);
    }

    public CustomThemeIconImageButton(Context context,
                                      AttributeSet attrs,
                                      int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The layout editor skips the ThemeManager lookup, so previews keep the tint from the XML
        // or style.
        if (this.isInEditMode()) {
            return;
        }

        // Set theme icon color
        this.setImageTintList(ColorStateList.valueOf(ThemeManager.ThemeHolder.getState().iconColor));
    }
}
