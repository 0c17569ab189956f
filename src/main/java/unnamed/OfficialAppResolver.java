package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Arrays;
import java.util.List;

/**
 * Finds the platform's official app for a sign-in intent, trusting it only when it is signed with
 * one of appSignatures. No signature is known here, so no app is trusted and the sign-in opens in
 * the browser.
 */
public final class OfficialAppResolver {
    public static final String[] appSignatures = new String[0];

    private OfficialAppResolver() {
    }

    /** The activity of a trusted app that handles the intent, or null. */
    public static ResolveInfo resolve(Activity activity, Intent intent) {
        PackageManager pm = activity.getPackageManager();
        List<ResolveInfo> found = pm.queryIntentActivities(intent, 0);
        for (ResolveInfo info : found) {
            try {
                PackageInfo pkg = pm.getPackageInfo(info.activityInfo.packageName, PackageManager.GET_SIGNATURES);
                if (pkg.signatures == null) {
                    continue;
                }
                for (Signature signature : pkg.signatures) {
                    if (Arrays.asList(appSignatures).contains(signature.toCharsString())) {
                        return info;
                    }
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return null;
    }
}
