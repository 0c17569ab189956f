package unnamed;

/**
 * A value derived from the configuration, dropped when the configuration changes.
 */
public final class ConfigurationCache {
    public static Object value;

    private ConfigurationCache() {
    }
}
