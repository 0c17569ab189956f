package unnamed;

/**
 * The server's answer about the user's subscription; subscription is null for a user who never
 * subscribed.
 */
public final class PurchaseStatus {
    public SubscriptionInfo subscription;
}
