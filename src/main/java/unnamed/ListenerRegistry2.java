/*
 * A process-wide singleton holding a shared callback list, an enabled flag and lazily read
 * ProcessInfo. notifyListeners passes a boolean to every registered BooleanCallback.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class ListenerRegistry2 {

    public static final ListenerRegistry2 INSTANCE = new ListenerRegistry2();

    /**
     * LazyThreadSafetyMode.NONE takes no lock, so the first read must not race with another
     * thread.
     */
    public static final Lazy<ProcessInfo> processInfo = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> ProcessInfo.read(AppContext.application));

    public static boolean enabled = true;

    public static final ArrayList listeners = new ArrayList<>();

    private ListenerRegistry2() {}

    public static final void notifyListeners(ListenerRegistry2 listenerRegistry2, boolean value) {
        listenerRegistry2.getClass();
        ArrayList arrayList = listeners;
        Object[] array;
        // Copies the list under its lock and runs the callbacks outside it. A callback may change
        // the list without a ConcurrentModificationException and sees only this snapshot. An
        // element that is not a BooleanCallback makes toArray throw.
        synchronized (arrayList) {
            boolean empty = arrayList.isEmpty();
            array = !empty ? arrayList.toArray(new BooleanCallback[0]) : null;
            UnitValue unit = UnitValue.INSTANCE;
        }
        BooleanCallback[] callbacks = (BooleanCallback[]) array;
        if (callbacks != null) {
            for (BooleanCallback callback : callbacks) {
                callback.onResult(value);
            }
        }
    }
}
