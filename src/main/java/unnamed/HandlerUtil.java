/*
 * Non-instantiable helper that returns Handler.createAsync for a looper, so its messages skip
 * synchronization barriers.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class HandlerUtil {

    private HandlerUtil() {
    }

    public static Handler createAsyncHandler(Looper looper) {
        return Handler.createAsync(looper);
    }
}
