/*
 * Resume and pause callbacks that each subclass must implement.
 */
package unnamed;

public abstract class LifecycleHooks {
    public abstract void onResume();

    public abstract void onPause();
}
