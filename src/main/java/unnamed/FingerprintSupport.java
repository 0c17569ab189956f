/*
 * A static helper, not instantiable, that reports whether a package manager declares the
 * fingerprint hardware feature.
 */
package unnamed;

import android.content.pm.PackageManager;

public class FingerprintSupport {

    private FingerprintSupport() {}

    public static boolean hasFingerprintFeature(PackageManager manager) {
        return manager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT);
    }
}
