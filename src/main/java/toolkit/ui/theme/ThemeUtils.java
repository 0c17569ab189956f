package toolkit.ui.theme;

/**
 * Declares no members and cannot be subclassed; it carries no behavior.
 */
public final class ThemeUtils {}
