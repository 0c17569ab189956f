/*
 * Callback run when a preference is clicked; the return value reports whether the click was
 * handled.
 */
package unnamed;

import androidx.preference.Preference;

public interface PreferenceClickListener {
    public boolean onPreferenceClick(Preference preference);
}
