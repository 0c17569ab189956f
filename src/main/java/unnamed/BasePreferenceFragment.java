package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.preference.PreferenceFragmentCompat;

import app.dalsatix.passstore.module.util.FragmentActivity;

/**
 * Base for the settings screens. Subclasses inflate their preferences in onCreatePreferences() and
 * hear of every change to the settings they show in onSharedPreferenceChanged while they exist.
 */
public abstract class BasePreferenceFragment extends PreferenceFragmentCompat
        implements SharedPreferences.OnSharedPreferenceChangeListener {

    public abstract void onCreatePreferences();

    /**
     * The screen's title, or null for none.
     */
    public String getTitle() {
        return null;
    }

    /**
     * Whether the screen, when a FragmentActivity hosts it alone, puts its title on the host's
     * toolbar.
     */
    public boolean showsToolbar() {
        return true;
    }

    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        onCreatePreferences();
        // Registered after the preferences exist, so a change never reaches a subclass whose
        // fields are not yet set. The store keeps listeners weakly; onDestroy removes this one.
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String title = getTitle();
        // As a tab of another screen the host's title is left alone.
        if (title != null && showsToolbar() && getActivity() instanceof FragmentActivity) {
            requireActivity().setTitle(title);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SharedPreferences prefs = getPreferenceManager().getSharedPreferences();
        if (prefs != null) {
            prefs.unregisterOnSharedPreferenceChangeListener(this);
        }
    }
}
