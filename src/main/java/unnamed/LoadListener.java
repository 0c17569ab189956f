package unnamed;

/**
 * Told when the list asks to load more items.
 */
public interface LoadListener {
    void onLoad();
}
