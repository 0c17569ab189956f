package unnamed;

/**
 * The kinds of CustomThemeButton; the ordinal is the customButtonStyle attribute value.
 */
public enum ButtonStyle {
    filled,
    tonal,
    outlined,
    text,
    elevated,
    icon;

    /** An unknown value gives filled. */
    public static ButtonStyle fromValue(int value) {
        ButtonStyle[] styles = values();
        return value >= 0 && value < styles.length ? styles[value] : filled;
    }
}
