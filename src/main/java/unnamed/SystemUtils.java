/*
 * Static helpers that forward to the PowerManager power-save check and to Locale's BCP 47 language
 * tag.
 */
package unnamed;

import android.os.PowerManager;

import java.util.Locale;

public class SystemUtils {

    private SystemUtils() {
    }

    public static boolean isPowerSaving(PowerManager pm) {
        return pm.isPowerSaveMode();
    }

    public static String languageTag(Locale locale) {
        return locale.toLanguageTag();
    }
}
