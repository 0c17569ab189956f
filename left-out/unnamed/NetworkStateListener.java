/*
 * Boolean callback that remembers whether a true result has been seen. On a later false result it
 * removes its connectivity listener from the shared ConnectivityRegistry, unregistering the
 * network callback once no listeners remain, then adds the listener back and lets the registry
 * register again.
 */
package unnamed;

import android.net.ConnectivityManager;

import java.util.HashSet;

public final class NetworkStateListener implements BooleanCallback {
    public final ConnectivityListener callback;
    public boolean registered;

    public NetworkStateListener(ConnectivityListener listener) {
        this.callback = listener;
        this.registered = false;
    }

    @Override
    public final void onResult(boolean z) {
        if (z) {
            this.registered = true;
        }
        // A false result acts only after at least one true result; a false before any true does
        // nothing.
        if (!z && this.registered) {
            ConnectivityRegistry registry = ConnectivityRegistry.get(AppContext.instance);
            ConnectivityListener listener = this.callback;
            // Both blocks lock the same registry, so listener set changes and the registered flag
            // stay consistent with other users of that registry.
            synchronized (registry) {
                ((HashSet) registry.listeners).remove(listener);
                if (registry.registered && ((HashSet) registry.listeners).isEmpty()) {
                    FrameworkMonitor monitor = (FrameworkMonitor) registry.monitor;
                    ((ConnectivityManager) ((MemoizedSupplier) monitor.connectivityManager).get()).unregisterNetworkCallback((NetworkCallbackImpl) monitor.networkCallback);
                    registry.registered = false;
                }
            }
            synchronized (registry) {
                ((HashSet) registry.listeners).add(this.callback);
                registry.maybeRegister();
            }
        }
    }
}
