/*
 * A ListPreference subclass that adds no behavior and only forwards the XML inflation constructor
 * to the superclass.
 */
package com.welveto.ui.widget.theme.preference;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.ListPreference;

public class CustomListPreference extends ListPreference
{
    public CustomListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
