/*
 * Deferred action over a BillingStore product key, chosen by kind. Both branches read productCache
 * first. On a hit, kind 0 passes the product to handleProduct and any other kind to
 * purchaseHandler.purchase. On a miss, queryProduct is called with a ProductQueryCallback carrying
 * the store, key and a kind value.
 */
package unnamed;

public final class ProductLookupAction implements NoArgFunction {
    public final int kind;
    public final BillingStore store;
    public final String key;

    public ProductLookupAction(BillingStore store, String key, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                ProductAction action = ProductAction.Purchase;
                break;
            default:
                break;
        }
        this.store = store;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ProductInfo product = (ProductInfo) this.store.productCache.get(this.key);
                String str = this.key;
                if (product == null) {
                    // A cache miss for kind 0 hands the callback kind 0.
                    this.store.queryProduct(str, new ProductQueryCallback(this.store, str, 0));
                } else {
                    this.store.handleProduct(product);
                }
                return UnitValue.INSTANCE;
            default:
                ProductAction purchase = ProductAction.Purchase;
                ProductInfo purchaseProduct = (ProductInfo) this.store.productCache.get(this.key);
                String str2 = this.key;
                if (purchaseProduct == null) {
                    // Any non-zero kind lands in this branch and the callback is given 1, so kind
                    // 5 behaves exactly like kind 1.
                    this.store.queryProduct(str2, new ProductQueryCallback(this.store, str2, 1));
                } else {
                    this.store.purchaseHandler.purchase(purchaseProduct);
                }
                return UnitValue.INSTANCE;
        }
    }
}
