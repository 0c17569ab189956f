package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The store channel this build was made for, from the manifest's "channel" meta-data.
 */
public final class ChannelUtil {
    private ChannelUtil() {
    }

    public static String getChannel() {
        try {
            ApplicationInfo info = BaseApplication.instance.getPackageManager().getApplicationInfo(
                    BaseApplication.instance.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData != null ? info.metaData.getString("channel") : null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
