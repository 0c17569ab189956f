/*
 * Cancellation contract that exposes a shared default instance as NON_CANCELLABLE.
 */
package unnamed;

public interface Cancellable {
    CancellableDefaults NON_CANCELLABLE = CancellableDefaults.INSTANCE;

    void cancel();
}
