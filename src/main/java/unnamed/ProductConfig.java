package unnamed;

/**
 * The Google Play product of the Premium subscription.
 */
public final class ProductConfig {
    public static final String str = "premium_subscription";

    private ProductConfig() {
    }
}
