/*
 * Wraps a Runnable with a priority code that decides how it is run.
 */
package unnamed;

public final class PriorityRunnable implements Runnable {
  public final int priority;
  public final Runnable delegate;

  public PriorityRunnable(Runnable runnable, int i) {
    this.priority = i;
    this.delegate = runnable;
  }

  @Override
  public final void run() {
    switch (this.priority) {
      // Priority 0 lowers the current thread through setThreadPriority(10) and lets any exception
      // propagate.
      case 0:
        android.os.Process.setThreadPriority(10);
        this.delegate.run();
        break;
      // Any other value leaves thread priority alone and sends an Exception to Diagnostics instead
      // of letting it escape; Errors still propagate.
      default:
        try {
          this.delegate.run();
        } catch (Exception e) {
          Diagnostics.report(e, "Executor", "Background execution failure.");
        }
        break;
    }
  }
}
