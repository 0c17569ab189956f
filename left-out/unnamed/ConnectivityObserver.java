/*
 * Holds one process-wide observer that registers a default network callback with
 * ConnectivityManager once listeners exist, recording just before whether a network was active.
 * The same class also acts as a result callback. The three-argument constructor stores a
 * LoadingDialog, a flag and a FillingSettingsFragment in the same three fields, and onSuccess and
 * onError hand them to a new NetworkMonitor. Those two methods cast the fields to those types, so
 * they expect objects built by that constructor.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.util.Log;

import java.util.HashSet;

public final class ConnectivityObserver implements ConnectivityListener {
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * built object.
     */
    public static volatile ConnectivityObserver instance;
    public final Object monitor;
    public final Object listeners;
    public boolean registered;

    public ConnectivityObserver(Context context) {
        this.listeners = new HashSet<>();
        ContextProvider contextProvider = new ContextProvider(context, (byte)0);
        ConnectivityManagerProvider connectivityManagerProvider = new ConnectivityManagerProvider(contextProvider);
        NetworkCallbackHandler callback = new NetworkCallbackHandler(this);
        this.monitor = new MonitorState(connectivityManagerProvider, callback);
    }

    public static ConnectivityObserver getInstance(Context context) {
        if (instance == null) {
            synchronized(ConnectivityObserver.class) {
                if (instance == null) {
                    // The application context is stored so the long-lived instance doesn't hold an
                    // activity context.
                    instance = new ConnectivityObserver(context.getApplicationContext());
                }
            }
        }

        return instance;
    }

    public void registerNetworkCallback() {
        // Does nothing when already registered or when no listener has been added.
        if (!this.registered && !((HashSet)this.listeners).isEmpty()) {
            boolean success = true;
            MonitorState monitor = (MonitorState)this.monitor;
            ConnectivityManagerProvider provider = (ConnectivityManagerProvider)monitor.provider;
            // Availability is taken before registering, giving a starting value before the first
            // callback arrives.
            boolean networkAvailable = ((ConnectivityManager)provider.get()).getActiveNetwork() != null;
            monitor.networkAvailable = networkAvailable;

            try {
                ((ConnectivityManager)provider.get()).registerDefaultNetworkCallback((DefaultNetworkCallback)monitor.callback);
            } catch (RuntimeException e) {
                // 5 is Log.WARN; the warning is written only if this tag is loggable at that
                // level.
                boolean loggable = Log.isLoggable("ConnectivityMonitor", 5);
                if (loggable) {
                    Log.w("ConnectivityMonitor", "Failed to register callback", e);
                }

                success = false;
            }

            // On failure registered stays false, so a later call tries again.
            this.registered = success;
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        
    }

    @Override
    public void onError(Throwable e) {
        new NetworkMonitor((LoadingDialog) this.monitor, this.registered, (FillingSettingsFragment) this.listeners).onError(e);
    }

    @Override
    public void onSuccess(Object o) {
        new NetworkMonitor((LoadingDialog) this.monitor, this.registered, (FillingSettingsFragment) this.listeners).onSuccess(o);
    }

    public ConnectivityObserver(LoadingDialog dialog, boolean checked, FillingSettingsFragment fragment) {
        this.monitor = dialog;
        this.registered = checked;
        this.listeners = fragment;
    }
}
