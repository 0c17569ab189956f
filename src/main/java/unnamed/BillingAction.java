package unnamed;

/**
 * What a billing call is for: a query the user did not ask for (its failures stay quiet), a
 * restore the user asked for, or a purchase.
 */
public enum BillingAction {
    QuerySilently,
    Restore,
    Purchase
}
