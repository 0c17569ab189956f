package unnamed;

import androidx.preference.Preference;

/**
 * Kind 1 keeps a switch from turning itself: the screen sets it from the state the tap changes
 * (the system's services, or a setting written in the background).
 */
public final class PreferenceListener implements Preference.OnPreferenceChangeListener {
    public final int kind;

    public PreferenceListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        return kind != 1;
    }
}
