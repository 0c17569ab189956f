package unnamed;

/**
 * What the Premium screen's buttons ask for.
 */
public interface PurchaseActions {
    void onGooglePlayPurchase();

    void onReset();

    void onPurchaseClick(PurchaseType type);

    void onPurchaseResume(PurchaseEvent event);
}
