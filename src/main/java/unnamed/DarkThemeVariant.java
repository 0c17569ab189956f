package unnamed;

/**
 * The dark theme in use: none, pure black or dark blue.
 */
public enum DarkThemeVariant {
    None,
    DarkPure,
    DarkBlue
}
