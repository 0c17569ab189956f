/*
 * Measures milliseconds elapsed since an elapsedRealtimeNanos reading; 2,500,000 ns gives 2.5 ms.
 */
package unnamed;

import android.os.SystemClock;

public final class TimeUtil {

    public static final int ZERO = 0;
    public static final double NANOS_TO_MILLIS = 1.0 / Math.pow(10, 6);

    private TimeUtil() {
    }

    public static double millisSince(long since) {
        return (SystemClock.elapsedRealtimeNanos() - since) * NANOS_TO_MILLIS;
    }
}
