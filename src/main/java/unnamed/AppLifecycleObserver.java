package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Tells the foreground/background listeners when the app goes to the background (true) and comes
 * back (false); ListenerRegistry2.enabled holds whether it is in the background.
 */
public final class AppLifecycleObserver implements DefaultLifecycleObserver {
    @Override
    public void onStart(LifecycleOwner owner) {
        ListenerRegistry2.enabled = false;
        ListenerRegistry2.notifyListeners(ListenerRegistry2.INSTANCE, false);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        ListenerRegistry2.enabled = true;
        ListenerRegistry2.notifyListeners(ListenerRegistry2.INSTANCE, true);
    }
}
