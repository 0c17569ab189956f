package unnamed;

/**
 * Whether the user has Premium: the server reported an active subscription (PurchaseStore). This
 * is the one premium status; the gates (ClipboardUtil.check, SyncFeatureGate) read it.
 */
public final class PrimeStatus {
    public static final PrimeStatus INSTANCE = new PrimeStatus();

    private PrimeStatus() {
    }

    public static boolean isPrime() {
        PurchaseStatus status = PurchaseStore.status.current();
        return status != null && status.subscription != null && status.subscription.active;
    }

    /**
     * The same answer as isPrime; the billing code asks it before querying Play silently.
     */
    public static boolean check() {
        return isPrime();
    }
}
