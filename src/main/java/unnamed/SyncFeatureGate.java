package unnamed;

/**
 * Automatic cloud sync is a Premium feature.
 */
public final class SyncFeatureGate {
    private SyncFeatureGate() {
    }

    public static boolean isEnabled() {
        return PrimeStatus.isPrime();
    }
}
