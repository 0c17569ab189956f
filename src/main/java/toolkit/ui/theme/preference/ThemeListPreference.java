/*
 * List preference whose summary shows the selected entry through the library's simple summary
 * provider, with the four usual view constructors.
 */
package toolkit.ui.theme.preference;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.ListPreference;

public class ThemeListPreference extends ListPreference {

    /**
     * Each constructor installs the provider itself, since none of them delegates to another
     * constructor of this class.
     */
    public ThemeListPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setSummaryProvider(ListPreference.SimpleSummaryProvider.getInstance());
    }

    public ThemeListPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        setSummaryProvider(ListPreference.SimpleSummaryProvider.getInstance());
    }

    public ThemeListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSummaryProvider(ListPreference.SimpleSummaryProvider.getInstance());
    }

    /**
     * Passes null attributes to the two-argument ListPreference constructor.
     */
    public ThemeListPreference(Context context) {
        super(context, null);
        setSummaryProvider(ListPreference.SimpleSummaryProvider.getInstance());
    }
}
