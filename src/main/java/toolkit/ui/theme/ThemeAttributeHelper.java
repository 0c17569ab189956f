/*
 * Holds one shared INSTANCE; the private constructor stops any other instance being made.
 */
package toolkit.ui.theme;

public final class ThemeAttributeHelper {
    public static final ThemeAttributeHelper INSTANCE = new ThemeAttributeHelper();

    private ThemeAttributeHelper() {
    }
}
