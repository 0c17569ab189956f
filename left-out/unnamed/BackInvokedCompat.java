/*
 * Static helpers for the platform back-invocation API. They fetch an activity's
 * OnBackInvokedDispatcher, register a callback on it wrapped in a BackCallbackWrapper, and later
 * remove it. The wrapper that registerCallback returns is the object unregisterCallback expects as
 * callbackObject.
 */
package unnamed;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public class BackInvokedCompat {

    private BackInvokedCompat() {

    }

    public static OnBackInvokedDispatcher getDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    public static OnBackInvokedCallback registerCallback(Object dispatcherObject, final androidx.appcompat.app.oO0OO00 callback) {
        // A null callback throws NullPointerException before anything is registered.
        // dispatcherObject must be an OnBackInvokedDispatcher, or the cast below throws
        // ClassCastException.
        Objects.requireNonNull(callback);
        BackCallbackWrapper dispatcher = new BackCallbackWrapper(1, callback);
        OnBackInvokedDispatcher dispatcher1 = (OnBackInvokedDispatcher) dispatcherObject;
        BackInvokedApi.register(dispatcher1, dispatcher);
        return dispatcher;
    }

    public static void unregisterCallback(Object dispatcherObject, Object callbackObject) {
        OnBackInvokedCallback callback = BackInvokedApi.toOnBackInvokedCallback(callbackObject);
        OnBackInvokedDispatcher dispatcher = (OnBackInvokedDispatcher) dispatcherObject;
        dispatcher.unregisterOnBackInvokedCallback(callback);
    }
}
