/*
 * Holds one shared StatusBarStyle, reached through INSTANCE or getInstance; the private
 * constructor keeps a second holder from being made.
 */
package unnamed;

/**
 * The status bar style screens use.
 */
public final class StatusBarStyleHolder {
    public static final StatusBarStyleHolder INSTANCE = new StatusBarStyleHolder();
    public final StatusBarStyle style = new StatusBarStyle();

    private StatusBarStyleHolder() {
    }

    public static StatusBarStyleHolder getInstance() {
        return INSTANCE;
    }
}
