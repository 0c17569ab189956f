package unnamed;

/**
 * Told when a pull to refresh starts.
 */
public interface RefreshListener {
    void onRefresh();
}
