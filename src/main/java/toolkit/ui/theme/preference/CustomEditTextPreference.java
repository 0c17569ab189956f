/*
 * Edit-text preference that shows its current text as the summary through the library's simple
 * summary provider.
 */
package toolkit.ui.theme.preference;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.EditTextPreference;

public class CustomEditTextPreference extends EditTextPreference {
    public CustomEditTextPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSummaryProvider(EditTextPreference.SimpleSummaryProvider.getInstance());
    }
}
