package unnamed;

/**
 * The source of a theme's colours (a ThemeColorResolver).
 */
public interface ThemeCallback {
}
