package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The subscription status as the app's server last answered it (v1/subscriptions/get, restore,
 * bindGP). It is kept in memory only, so nothing stored on the device can stand in for the
 * server's answer; until the server has answered there is no status.
 */
public final class PurchaseStore {
    public static final PurchaseStore Companion = new PurchaseStore();
    public static final Status status = new Status();

    private PurchaseStore() {
    }

    public static final class Status {
        private volatile PurchaseStatus value;
        public final CopyOnWriteArrayList<Runnable> listeners = new CopyOnWriteArrayList<>();

        public PurchaseStatus current() {
            return value;
        }

        public void set(PurchaseStatus newValue) {
            value = newValue;
            for (Runnable listener : listeners) {
                listener.run();
            }
        }
    }
}
