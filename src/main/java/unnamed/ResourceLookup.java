package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

/**
 * Tells a web browser from other apps.
 */
public final class ResourceLookup {
    private ResourceLookup() {
    }

    /**
     * The activity of the package that opens any web link, or null when the package is no
     * browser. An app that opens only links of its own sites does not count. On Android 11 and
     * later the manifest must make browsers visible (a queries entry for https VIEW intents).
     */
    public static ResolveInfo find(Context context, String packageName) {
        if (packageName == null) {
            return null;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/"))
                .addCategory(Intent.CATEGORY_BROWSABLE)
                .setPackage(packageName);
        List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(intent, 0);
        return activities.isEmpty() ? null : activities.get(0);
    }
}
