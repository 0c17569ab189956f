/*
 * Returns a stored device identity and creates one when none is usable. getIdentity reads
 * id_identity from PrefsManager. If that is empty, it falls back to the prefs' identity key and
 * then to IdentityGenerator, and it saves the result under id_identity. On the first call per
 * instance, a stored id containing five zeros is treated as empty.
 */
package unnamed;

import kotlin.text.StringsKt;

public class DeviceIdentity {
    public boolean firstRun = true;

    static {
        new Companion(0);
    }

    public final String getIdentity() {
        PrefsManager prefsStore = PrefsManager.getInstance();
        String string = prefsStore.getString("id_identity", null);
        if (this.firstRun) {
            this.firstRun = false;
            // This check runs only once per instance, so on later calls a stored id that contains
            // the zeros is returned as it is.
            if (StringsKt.contains(string, "00000", false)) {
                string = "";
            }
        }
        if (string.length() == 0) {
            AppHolder.INSTANCE.getClass();
            AppHolder.environment.getClass();
            PrefsManager sharedPrefsHolder = PrefsManager.getInstance();
            sharedPrefsHolder.getClass();
            String string2 = sharedPrefsHolder.prefs.getString("identity", null);
            // A fallback value that is missing, empty or contains five zeros is replaced by a
            // freshly generated one.
            if (string2 == null || string2.length() == 0 || StringsKt.contains(string2, "00000", false)) {
                IdentityGenerator.INSTANCE.getClass();
                string2 = IdentityGenerator.generate();
            }
            prefsStore.putString("id_identity", string2);
            return string2;
        }
        return string;
    }

    public static final class Companion {
        public Companion(int i) {
            this();
        }

        private Companion() {
        }
    }
}
