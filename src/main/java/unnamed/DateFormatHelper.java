package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as text in the device's time zone.
 */
public final class DateFormatHelper {
    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm";

    private DateFormatHelper() {
    }

    public static String format(long timeMillis) {
        return format(timeMillis, DEFAULT_PATTERN);
    }

    /**
     * A null or invalid pattern falls back to DEFAULT_PATTERN.
     */
    public static String format(long timeMillis, String pattern) {
        SimpleDateFormat format;
        try {
            format = new SimpleDateFormat(pattern == null ? DEFAULT_PATTERN : pattern, Locale.getDefault());
        } catch (IllegalArgumentException e) {
            format = new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault());
        }
        return format.format(new Date(timeMillis));
    }
}
