package unnamed;

/**
 * A request from the Premium screen to an existing purchase: RESUME restores it.
 */
public enum PurchaseEvent {
    RESUME
}
