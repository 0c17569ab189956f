/*
 * Caches the id of the main looper's thread once at class load, or -1 when that lookup throws.
 */
package unnamed;

import android.os.Looper;

public abstract class MainThread {

    public static final long MAIN_THREAD_ID;

    static {
        long id;
        try {
            id = Looper.getMainLooper().getThread().getId();
        } catch (Exception e) {
            id = -1;
        }
        MAIN_THREAD_ID = id;
    }
}
