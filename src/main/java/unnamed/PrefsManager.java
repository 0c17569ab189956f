package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's settings: the default shared preferences, with writers that also tell the store's
 * listeners of the key.
 */
public final class PrefsManager {
    public static volatile PrefsManager instance;
    public final SharedPreferences prefs;
    public final CopyOnWriteArrayList<SharedPreferences.OnSharedPreferenceChangeListener> listeners = new CopyOnWriteArrayList<>();

    public PrefsManager(Context context) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static PrefsManager getInstance() {
        if (instance == null) {
            synchronized (PrefsManager.class) {
                if (instance == null) {
                    instance = new PrefsManager(AppContext.application);
                }
            }
        }
        return instance;
    }

    /**
     * The edge that swipes a screen back: "1" left, "2" right, "3" both, "4" none (the default).
     */
    public String getSwipeBackEdge() {
        return prefs.getString("swipe_back_edge", "4");
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
        notifyChanged(key);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
        notifyChanged(key);
    }

    public void putInt(int value, String key) {
        prefs.edit().putInt(key, value).apply();
        notifyChanged(key);
    }

    /**
     * Tells the store's own listeners that the value of the key was written.
     */
    public void notifyChanged(String key) {
        for (SharedPreferences.OnSharedPreferenceChangeListener listener : listeners) {
            listener.onSharedPreferenceChanged(prefs, key);
        }
    }

    /**
     * A stored string, or "" when there is none (the device identity reads it so).
     */
    public String getString(String key, String defValue) {
        String value = prefs.getString(key, defValue);
        return value == null ? "" : value;
    }
}
