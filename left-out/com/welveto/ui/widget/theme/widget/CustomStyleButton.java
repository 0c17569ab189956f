/*
 * A Button built with no default style attribute, so the fixed Widget_Material_Button style alone
 * supplies its default look.
 */
package com.welveto.ui.widget.theme.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import app.dalsatix.passstore.R;

public class CustomStyleButton extends Button {
    public CustomStyleButton(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet, /*defStyleAttr*/0, R.style.Widget_Material_Button);
    }

}
