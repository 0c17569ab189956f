/*
 * Holds one shared INSTANCE, and its private constructor blocks any other.
 */
package toolkit.ui.theme;

public final class ThemeResourceHelper {
    public static final ThemeResourceHelper INSTANCE = new ThemeResourceHelper();

    private ThemeResourceHelper() {
    }
}
