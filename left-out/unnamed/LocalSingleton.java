/*
 * Singleton marker whose constructor reads the MarkerDefaults instance without storing it.
 */
package unnamed;

public final class LocalSingleton
        implements Marker {
    public static final LocalSingleton INSTANCE = new LocalSingleton();

    private LocalSingleton() {
        MarkerDefaults defaults = MarkerDefaults.INSTANCE;
    }
}
