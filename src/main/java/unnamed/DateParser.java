package unnamed;

public final class DateParser {
    private DateParser() {
    }

    /**
     * The swipe-back edge setting: "1" left (1), "2" right (2), anything else both (3).
     */
    public static int parseEdgeMode(String value) {
        if ("1".equals(value)) {
            return 1;
        }
        if ("2".equals(value)) {
            return 2;
        }
        return 3;
    }

    /**
     * A date stored as decimal millisecond text; 0 for null, empty or anything else.
     */
    public static long parseMillis(String value) {
        if (value == null) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
