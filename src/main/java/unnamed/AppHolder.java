package unnamed;

/**
 * What the app's server is told about this install: the environment it runs in.
 */
public final class AppHolder {
    public static final AppHolder INSTANCE = new AppHolder();
    public static final AppEnvironment environment = new AppEnvironment();

    private AppHolder() {
    }
}
