package unnamed;

/**
 * The ways to get Premium; only Google Play has a purchase flow in this app.
 */
public enum PurchaseType {
    TYPE_GOOGLE_PLAY,
    TYPE_ACTIVATION_CODE
}
