/*
 * Opens the private shared preferences file pref_app_updates once, at construction, and keeps its
 * handle.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppUpdatePrefs {
    public final SharedPreferences prefs;

    public AppUpdatePrefs(Context context) {
        this.prefs = context.getSharedPreferences("pref_app_updates", 0);
    }
}
