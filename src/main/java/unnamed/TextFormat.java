package unnamed;

/**
 * The toString text of small value types: a label, a value and a closing part.
 */
public final class TextFormat {
    private TextFormat() {
    }

    /**
     * prefix, then the value, then suffix: wrap(7, "A(id=", ")") gives "A(id=7)".
     */
    public static String wrap(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
