package unnamed;

/**
 * The installed apps as last listed, shown at once the next time the picker opens.
 */
public final class AppListCache {
    public static final AppListCache INSTANCE = new AppListCache();
    public static volatile AppListData cachedData;

    private AppListCache() {
    }
}
