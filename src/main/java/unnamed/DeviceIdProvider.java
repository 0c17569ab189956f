package unnamed;

/**
 * This install's id for the app's server: the device identity (DeviceIdentity), made on first use
 * and kept in the app's preferences, so it stays the same until the app's data is cleared.
 */
public final class DeviceIdProvider {
    public static final DeviceIdProvider INSTANCE = new DeviceIdProvider();
    public final DeviceIdentity identity = new DeviceIdentity();

    private DeviceIdProvider() {
    }

    public synchronized String getDeviceId() {
        return identity.getIdentity();
    }
}
