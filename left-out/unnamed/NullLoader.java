/*
 * Loader that accepts nothing: handles always returns false and decode always returns null.
 */
package unnamed;

public class NullLoader implements Loader {
    @Override
    public final boolean handles(Object model) {
        return false;
    }

    @Override
    public final ResourceHolder decode(Object model, int width, int height, Options options) {
        return null;
    }
}
