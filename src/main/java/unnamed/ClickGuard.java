package unnamed;

import android.os.SystemClock;

/**
 * Drops a second tap that follows the last accepted one within INTERVAL ms, so one double tap
 * opens one screen.
 */
public final class ClickGuard {
    public static final long INTERVAL = 500L;
    public static long lastClick;

    private ClickGuard() {
    }

    public static boolean isBlocked() {
        long now = SystemClock.uptimeMillis();
        // A clock behind the last tap (a new process or test) lets the tap through.
        if (lastClick != 0L && now >= lastClick && now - lastClick < INTERVAL) {
            return true;
        }
        lastClick = now;
        return false;
    }
}
