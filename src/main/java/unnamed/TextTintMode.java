package unnamed;

import toolkit.ui.theme.ThemeManager;

/**
 * The theme colour a CustomThemeTextView's text or a CustomThemeView's background takes: the
 * accent (TINGED), the plain text colour (UNTINGED) or the colour of text on the accent
 * (TINT_TEXT). Read from the current theme state on every call.
 */
public enum TextTintMode {
    TINGED,
    UNTINGED,
    TINT_TEXT;

    public int getColor() {
        ThemeManager state = ThemeManager.ThemeHolder.getState();
        switch (this) {
            case UNTINGED:
                return state.primaryTextDefault;
            case TINT_TEXT:
                return state.onPrimaryColor;
            default:
                return state.accentColor;
        }
    }

    public int getTextColor() {
        return getColor();
    }
}
