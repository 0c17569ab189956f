/*
 * Lazily creates one shared MainLooperClient from the first caller's application context and main
 * looper. Creation is guarded by lock, so concurrent first calls create only one instance.
 */
package unnamed;

import android.content.Context;
import android.os.HandlerThread;

public abstract class MainHandlerHolder {

  public static final Object lock = new Object();

  public static MainLooperClient sharedHandler;
  public static HandlerThread handlerThread;

  public static MainLooperClient getSharedHandler(final Context context) {
    synchronized (lock) {

      if (sharedHandler == null) {
        sharedHandler = new MainLooperClient(context.getApplicationContext(), context.getMainLooper());
      }
    }
    return sharedHandler;
  }
}
