/*
 * Lifecycle holder that also exposes a back-press dispatcher to callers.
 */
package unnamed;

public interface BackPressedDispatcherOwner extends LifecycleHolder {
   BackDispatcher getOnBackPressedDispatcher();
}
