package unnamed;

/**
 * Marks that the theme has been set up; updateTheme requires it.
 */
public final class ThemeState {
}
