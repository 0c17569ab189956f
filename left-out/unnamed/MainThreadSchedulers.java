/*
 * Exposes one scheduler that posts work through a handler on the main looper, built in a nested
 * holder class and copied into a public constant when this class initializes.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Holds a scheduler that runs its work on the Android main thread.
 */
public final class MainThreadSchedulers {
  public static final TaskScheduler MAIN_THREAD;

  static {
    LooperScheduler scheduler;
    try {
      // Reading the holder runs its static initializer, which creates the scheduler; any failure
      // there is rethrown through Errors.wrap.
      scheduler = MainThreadHolder.scheduler;
      if (scheduler == null) {
        throw new NullPointerException("Scheduler Callable returned null");
      }
    } catch (Throwable ex) {
      throw Errors.wrap(ex);
    }
    MAIN_THREAD = scheduler;
  }

  /**
   * Throwing here keeps the class usable only through its static field.
   */
  private MainThreadSchedulers() {
    throw new AssertionError("No instances.");
  }

  public static final class MainThreadHolder {
    public static final LooperScheduler scheduler;

    static {
      Looper mainLooper = Looper.getMainLooper();
      TaskScheduler mainThread = MainThreadSchedulers.MAIN_THREAD;
      scheduler = new LooperScheduler(new Handler(mainLooper));
    }

    private MainThreadHolder() {}
  }
}
