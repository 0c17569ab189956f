package unnamed;

import android.os.Build;

/**
 * The client as the app's server sees it: its User-Agent and the device's name.
 */
public final class ClientInfo {
    /** App version (as in About), then the Android release and the device model. */
    public static final String userAgent = "PassStore/1.2.5 (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    public static final String deviceName = Build.MANUFACTURER + " " + Build.MODEL;

    private ClientInfo() {
    }
}
