package unnamed;

import android.os.SystemClock;

/**
 * Keeps a second tap from acting while the first one's screen change is still under way.
 */
public final class ClickThrottle {
    /** Taps closer together than this after an accepted one are too fast. */
    public static final long MIN_INTERVAL = 500L;
    public static long lastClickTime;

    private ClickThrottle() {
    }

    /**
     * True when the last accepted tap was less than MIN_INTERVAL ago; otherwise this tap is the
     * accepted one.
     */
    public static boolean isTooFast() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0L && now - lastClickTime < MIN_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
