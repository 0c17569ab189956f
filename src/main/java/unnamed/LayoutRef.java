package unnamed;

/**
 * Holds the loader whose pull-to-refresh layout a load-more footer tap (PullRefreshClickListener)
 * starts loading.
 */
public final class LayoutRef {
    public final NetworkCompositionLoader loader;

    public LayoutRef(NetworkCompositionLoader loader) {
        this.loader = loader;
    }
}
