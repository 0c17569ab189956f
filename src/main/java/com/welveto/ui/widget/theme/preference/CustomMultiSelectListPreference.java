/*
 * A MultiSelectListPreference subclass that adds no behavior and only forwards the XML inflation
 * constructor to the superclass.
 */
package com.welveto.ui.widget.theme.preference;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.MultiSelectListPreference;

public class CustomMultiSelectListPreference extends MultiSelectListPreference
{
    public CustomMultiSelectListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
