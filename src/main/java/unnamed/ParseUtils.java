package unnamed;

public final class ParseUtils {
    private ParseUtils() {
    }

    /**
     * The number in the text, or 0 when there is none.
     */
    public static int toInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
