/*
 * List preference that shows its selected entry as the summary through the library's simple
 * summary provider.
 */
package toolkit.ui.theme.preference;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.ListPreference;

public class CustomListPreference extends ListPreference {

    public CustomListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSummaryProvider(ListPreference.SimpleSummaryProvider.getInstance());
    }
}
