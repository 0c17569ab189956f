/*
 * Creates threads named glide-active-resources, each running its task inside a PriorityRunnable
 * with priority 0, which lowers thread priority first.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public class ActiveThreadFactory implements ThreadFactory {
  @Override
  public final Thread newThread(Runnable runnable) {
    return new Thread(new PriorityRunnable(runnable, 0), "glide-active-resources");
  }
}
