package unnamed;

/**
 * Sets up a list's index: first its views, then the index itself.
 */
public interface ICallback {
    void init();

    void createIndex();
}
