/*
 * A plain view whose background colour comes from a tint mode read from XML. Both constructors
 * that receive attributes pass them to applyAttributes. That method reads the first entry of
 * ThemeStyleable.themeAttrs as an integer, maps it to a TextTintMode and hands the mode to
 * setCustomTextColor. The one-argument constructor skips all of this, so its background stays
 * unset until setCustomTextColor is called directly.
 */
package toolkit.ui.theme.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import unnamed.ThemeStyleable;
import unnamed.TextTintMode;

public class CustomThemeView extends View {
    public CustomThemeView(Context context) {
        super(context);
    }

    public CustomThemeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public CustomThemeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs);
    }

    public final void applyAttributes(Context context, AttributeSet attrs) {
        // A null attribute set, as from code-built views, leaves the background untouched.
        if (attrs != null) {
            final TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    ThemeStyleable.themeAttrs, 0, 0);
            try {
                // Index 0 is the first entry of ThemeStyleable.themeAttrs, and nothing happens
                // when the XML does not set it.
                if (typedArray.hasValue(0)) {
                    final int tintId = typedArray.getInt(0, 0);
                    TextTintMode mode;
                    switch (tintId) {
                        case 1:
                            mode = TextTintMode.TINGED;
                            break;
                        case 2:
                            mode = TextTintMode.UNTINGED;
                            break;
                        case 3:
                            mode = TextTintMode.TINT_TEXT;
                            break;
                        // Any value other than 1, 2 or 3, for example 0 or 7, falls back to
                        // TINGED, the same as 1.
                        default:
                            mode = TextTintMode.TINGED;
                            break;
                    }
                    setCustomTextColor(mode);
                }
            } finally {
                // Recycled in finally, so the typed array is returned even if the mapping or the
                // colour call throws.
                typedArray.recycle();
            }
        }
    }

    /**
     * Despite the name, this sets the view's background colour to the mode's colour, not a text
     * colour.
     */
    public void setCustomTextColor(TextTintMode mode) {
        setBackgroundColor(mode.getColor());
    }
}
