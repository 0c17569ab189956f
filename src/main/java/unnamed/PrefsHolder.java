package unnamed;

/**
 * Holds what the cloud sign-ins are configured with.
 */
public final class PrefsHolder {
    public static final PlatformConfigProvider configProvider = new PlatformConfigProvider();

    private PrefsHolder() {
    }
}
