package unnamed;

import androidx.preference.Preference;

/**
 * Keeps the biometric unlock switch from flipping on its own when clicked: the settings screen
 * turns biometric unlock on or off and then sets the switch to the result.
 */
public final class UnlockChangeListener implements Preference.OnPreferenceChangeListener {
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        return false;
    }
}
