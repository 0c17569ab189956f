package unnamed;

// Logging facade.
public interface Logger2 {
    void log(String str);

    /**
     * Interface fields are set when Logger2 initializes; the default level is 0.
     */
    int DEFAULT_LEVEL = initDefaultLevel();

    static int initDefaultLevel() {
        return 0;
    }

    // Forces LogConfig to be initialized together with this interface.
    boolean INITIALIZED = initialize();

    static boolean initialize() {
        // Reading LogConfig.INSTANCE forces LogConfig to initialize.
        Object logConfigInit = LogConfig.INSTANCE;
        return true;
    }
}
