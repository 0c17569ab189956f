/*
 * Singleton with one volatile flag, so a write is seen by every thread.
 */
package unnamed;

public final class FeatureFlags2 {
    public static final FeatureFlags2 instance = new FeatureFlags2();
    public static volatile boolean enabled;

    private FeatureFlags2() {
    }
}
