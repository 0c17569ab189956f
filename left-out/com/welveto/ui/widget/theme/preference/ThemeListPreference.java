/*
 * A ListPreference whose summary shows the currently selected entry. Each of the four
 * constructors, after the superclass has run, installs the library's shared SimpleSummaryProvider
 * and calls notifyChanged. The provider is created lazily in the library's static field, so every
 * preference that uses it shares one instance.
 */
package com.welveto.ui.widget.theme.preference;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.StyleRes;
import androidx.preference.ListPreference;

public class ThemeListPreference extends ListPreference {

    public ThemeListPreference(Context context, AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Only the first constructor to run creates the provider; later ones reuse the stored
        // instance.
        if (ListPreference.SimpleSummaryProvider.sSimpleSummaryProvider == null) {
            ListPreference.SimpleSummaryProvider.sSimpleSummaryProvider = new ListPreference.SimpleSummaryProvider();
        }
        // The superclass field is written directly; notifyChanged then tells the preference's host
        // to rebind, so the displayed summary comes from the provider.
        mSummaryProvider = ListPreference.SimpleSummaryProvider.sSimpleSummaryProvider;
        notifyChanged();
    }

    /**
     * Same setup as the four-argument constructor; a change to the summary setup has to be made in
     * all four constructors.
     */
    public ThemeListPreference(Context context, AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (ListPreference.SimpleSummaryProvider.sSimpleSummaryProvider == null) {
            ListPreference.SimpleSummaryProvider.sSimpleSummaryProvider = new ListPreference.SimpleSummaryProvider();
        }
        mSummaryProvider = ListPreference.SimpleSummaryProvider.sSimpleSummaryProvider;
        notifyChanged();
    }

    public ThemeListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (ListPreference.SimpleSummaryProvider.sSimpleSummaryProvider == null) {
            ListPreference.SimpleSummaryProvider.sSimpleSummaryProvider = new ListPreference.SimpleSummaryProvider();
        }
        mSummaryProvider = ListPreference.SimpleSummaryProvider.sSimpleSummaryProvider;
        notifyChanged();
    }

    public ThemeListPreference(Context context) {
        super(context);
        if (ListPreference.SimpleSummaryProvider.sSimpleSummaryProvider == null) {
            ListPreference.SimpleSummaryProvider.sSimpleSummaryProvider = new ListPreference.SimpleSummaryProvider();
        }
        mSummaryProvider = ListPreference.SimpleSummaryProvider.sSimpleSummaryProvider;
        notifyChanged();
    }
}
