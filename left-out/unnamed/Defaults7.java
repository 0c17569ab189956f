/*
 * Keeps a static SchedulerHolder shared across callers and a cached Boolean that starts null.
 */
package unnamed;

public abstract class Defaults7 {
    public static final SchedulerHolder sharedCache = new SchedulerHolder(new DependencyProvider(8));
    public static Boolean cachedFlag;
}
