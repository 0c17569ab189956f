/*
 * Holds a scheduler holder and a helper, both created once during static initialisation and then
 * shared.
 */
package unnamed;

public abstract class SharedInstances {

    public static final SchedulerHolder sharedScheduler;
    public static final SharedHelper sharedHelper;

    static {
        ProviderFactory2 provider = new ProviderFactory2(1);

        sharedScheduler = new SchedulerHolder(provider);
        sharedHelper = new SharedHelper();

    }

}
