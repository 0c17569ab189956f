/*
 * Singleton whose only setting is a fixed default log level of WARNING.
 */
package unnamed;

public final class LogConfig {

    public static final LogConfig INSTANCE = new LogConfig();
    public static final LogLevel defaultLevel = LogLevel.WARNING;

    private LogConfig() {
    }
}
