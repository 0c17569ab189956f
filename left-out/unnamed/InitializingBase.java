/*
 * Constructing any subclass first schedules a new DependencyProvider(11) through Scheduler.
 */
package unnamed;

public abstract class InitializingBase extends Emission.Base {
    public InitializingBase() {
        Scheduler.schedule(new DependencyProvider(11));
    }
}
