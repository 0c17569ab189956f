/*
 * Reads an optional tint-mode attribute at index 0 of the text styleable array and, if it is
 * present, sets the text color from the matching TextTintMode. The two- and three-argument
 * constructors run this; the one-argument constructor does not. setCustomTextColor is public, so
 * the mode can also be changed later.
 */
package toolkit.ui.theme.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.TextTintMode;
import unnamed.ThemeStyleable;

public class CustomThemeTextView extends AppCompatTextView {

    public CustomThemeTextView(Context context) {
        // This constructor reads no attributes, so its text color is just the inherited default.
        super(context, null);
    }

    public CustomThemeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTextAttributes(context, attrs);
    }

    public CustomThemeTextView(Context context,
                               AttributeSet attrs,
                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTextAttributes(context, attrs);
    }

    public final void applyTextAttributes(Context context, AttributeSet attrs) {
        // Set text color
        if (attrs != null) {
            // The default style attribute and resource are 0, so only values from the XML tag or
            // its style attribute count.
            TypedArray a = context.obtainStyledAttributes(attrs, ThemeStyleable.TEXT_STYLEABLE, 0, 0);

            try {
                // When the attribute is absent, the text color set by the superclass stays
                // untouched.
                if (a.hasValue(0)) {
                    // message color
                    final int option = a.getInt(0, 0);

                    // Value 2 maps to UNTINGED and 3 to TINT_TEXT. Any other value, including 0
                    // and 1, maps to TINGED, so for example a value of 7 still gives a tinted
                    // color.
                    final TextTintMode textTintMode = switch (option) {
                        case 2 -> TextTintMode.UNTINGED;
                        case 3 -> TextTintMode.TINT_TEXT;
                        default -> TextTintMode.TINGED;
                    };

                    // Set color
                    this.setCustomTextColor(textTintMode);
                }
            } finally {
                // recycle
                a.recycle();
            }
        }
    }

    /**
     * The color comes entirely from the mode's getTextColor and is applied as one color for every
     * state.
     */
    public void setCustomTextColor(final TextTintMode textTintMode) {
        this.setTextColor(textTintMode.getTextColor());
    }
}
