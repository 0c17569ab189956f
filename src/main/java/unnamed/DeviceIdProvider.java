package unnamed;

import java.util.UUID;

/**
 * This install's id for the app's server: a random UUID made on first use and kept in the app's
 * preferences, so it stays the same until the app's data is cleared.
 */
public final class DeviceIdProvider {
    public static final DeviceIdProvider INSTANCE = new DeviceIdProvider();
    private static final String KEY = "device_id";

    private DeviceIdProvider() {
    }

    public synchronized String getDeviceId() {
        String id = PrefsManager.getInstance().prefs.getString(KEY, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            PrefsManager.getInstance().putString(KEY, id);
        }
        return id;
    }
}
