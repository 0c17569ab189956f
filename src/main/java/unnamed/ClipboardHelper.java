package unnamed;

/**
 * The "auto_clear_clipboard" setting: how long a copied secret stays on the clipboard. "0" keeps
 * it; "1" to "4" clear it after 30 seconds, 1, 2 and 5 minutes.
 */
public final class ClipboardHelper {
    public static final String KEY_AUTO_CLEAR = "auto_clear_clipboard";
    /** 0 when the clipboard is not cleared. */
    public static long clearDelayMillis = readDelay();

    private ClipboardHelper() {
    }

    public static void onSettingChanged() {
        clearDelayMillis = readDelay();
    }

    /**
     * A missing key reads as "1"; an unknown value keeps the clipboard.
     */
    public static long readDelay() {
        String value = PrefsManager.getInstance().prefs.getString(KEY_AUTO_CLEAR, "1");
        if (value == null) {
            return 0L;
        }
        switch (value) {
            case "1":
                return 30 * 1000L;
            case "2":
                return 60 * 1000L;
            case "3":
                return 2 * 60 * 1000L;
            case "4":
                return 5 * 60 * 1000L;
            default:
                return 0L;
        }
    }
}
