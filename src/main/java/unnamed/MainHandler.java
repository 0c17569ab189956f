package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * A handler on the main thread.
 */
public final class MainHandler {
    public static final MainHandler INSTANCE = new MainHandler();
    public final Handler handler = new Handler(Looper.getMainLooper());

    private MainHandler() {
    }
}
