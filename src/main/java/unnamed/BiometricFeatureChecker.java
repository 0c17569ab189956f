/*
 * Static helpers that ask the PackageManager whether the device declares the face or iris system
 * feature; the private constructor prevents instantiation.
 */
package unnamed;

import android.content.pm.PackageManager;

public class BiometricFeatureChecker {
    private BiometricFeatureChecker() {
    }

    public static boolean hasFaceFeature(PackageManager pm) {
        return pm.hasSystemFeature(PackageManager.FEATURE_FACE);
    }

    public static boolean hasIrisFeature(PackageManager pm) {
        return pm.hasSystemFeature(PackageManager.FEATURE_IRIS);
    }
}
