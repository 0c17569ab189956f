/*
 * Runs one-time logging setup when the class loads and keeps a shared listener instance created
 * with the argument 15.
 */
package unnamed;

public final class LoggingSetup {
    public static final LoggingSetup INSTANCE = new LoggingSetup();
    public static final LoadListener defaultPool;

    static {
        LoadListener loadListener = new LoadListener(15);
        LoggingConfig.COMPANION.getClass();
        EmptyHolder2 emptyHolder2 = EmptyHolder2.INSTANCE;
        emptyHolder2.getClass();
        // The logger lookup for "JLog" runs only when the system property
        // "kotlin-logging-to-android-native" is not set.
        if (System.getProperty("kotlin-logging-to-android-native") == null) {
            LoggingBackend.COMPANION.getClass();
            LoggerLookup.get("JLog");
            new ValueBase();
        }
        defaultPool = loadListener;
    }

    private LoggingSetup() {
    }
}
