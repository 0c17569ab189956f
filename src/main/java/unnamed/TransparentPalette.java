package unnamed;

/**
 * A palette the user picked: the seed (primary) and accent colours, and the backgrounds of the
 * transparent theme (0 means the default).
 */
public final class TransparentPalette {
    public int primaryColor = 0xFF3F51B5;
    public int accentColor = 0xFF009688;
    public int darkBackgroundColor = 0xFF202124;
    public int lightBackgroundColor;

    public int getPrimaryColor() {
        return primaryColor;
    }

    public int getAccentColor() {
        return accentColor;
    }

    public int getDarkBackgroundColor() {
        return darkBackgroundColor;
    }

    public int getLightBackgroundColor() {
        return lightBackgroundColor;
    }
}
