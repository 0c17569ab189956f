/*
 * A text view whose text color can be picked in layout XML from a fixed set of theme color roles.
 * The constructor reads one integer attribute from AttrIds.textThemeAttrs, maps it to a ColorRole
 * and hands that role to setCustomTextColor.
 */
package com.welveto.ui.widget.theme.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import unnamed.ColorRole;
import unnamed.TextViewAppearance;
import unnamed.AttrIds;

public class CustomThemeTextView extends TextViewAppearance {

    public CustomThemeTextView(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
        // Without XML attributes, as when built in code, the default text color stays.
        if (attributeSet == null)
            return;
        TypedArray obtainedAttrs = context.obtainStyledAttributes(
                attributeSet,
                AttrIds.textThemeAttrs,
                0,
                0
            );
        try {
            if (obtainedAttrs.hasValue(0)) {
                int colorIndex = obtainedAttrs.getInt(
                    0,
                    0
                );
                ColorRole customTextColor;
                // 2, 3 and 4 pick TINGED, UNTINGED and TINT_TEXT; any other value, including 0 and
                // 1, falls to THEME.
                switch (colorIndex) {
                    case 2: customTextColor = ColorRole.TINGED;
                    break;
                    case 3: customTextColor = ColorRole.UNTINGED;
                    break;
                    case 4: customTextColor = ColorRole.TINT_TEXT;
                    break;
                    default: customTextColor = ColorRole.THEME;
                }
                setCustomTextColor(customTextColor);
            }
        } finally {
            // The finally block recycles the TypedArray even if reading it throws.
            obtainedAttrs.recycle();
        }
    }

    /**
     * Applies the color the role returns at the moment of the call; it can also be called from
     * code after construction.
     */
    public void setCustomTextColor(ColorRole colorRole)
    {
        setTextColor(colorRole.getColor());
    }
}
