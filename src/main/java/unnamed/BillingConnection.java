package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import app.dalsatix.passstore.R;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.LocalPlayStore;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The connection to Google Play billing. Calls made before the connection is up wait in queue and
 * run, in order, once it is; a closed connection runs nothing and reports nothing. The store is
 * the local stand-in (LocalPlayStore), which takes the place of
 * BillingClient.newBuilder(context).setListener(this).enablePendingPurchases(...).build().
 */
public final class BillingConnection implements PurchasesUpdatedListener, BillingClientStateListener {
    public final BillingManager manager;
    public final BillingClient client;
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    /** The purchases Play last reported, by product id. */
    public final HashMap<String, Purchase> products = new HashMap<>();
    public boolean connected;
    public boolean closed;

    public BillingConnection(BillingManager manager) {
        this.manager = manager;
        this.client = new LocalPlayStore(this);
        this.client.startConnection(this);
    }

    /**
     * Runs the action now when connected, else once the connection is up.
     */
    public void run(Runnable action) {
        if (connected) {
            action.run();
        } else {
            queue.add(action);
        }
    }

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult result) {
        if (closed) {
            return;
        }
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            manager.onConnectFailed(102);
            return;
        }
        connected = true;
        manager.connectedState = true;
        while (!queue.isEmpty() && connected) {
            queue.poll().run();
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // A closed connection makes this a no-op.
        if (!closed) {
            connected = false;
            manager.connectedState = false;
            manager.onConnectFailed(101);
        }
    }

    /**
     * Asks Play for the purchases the user owns.
     */
    public void query(BillingAction action) {
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                (result, purchases) -> onPurchasesQueried(action, result, purchases));
    }

    /**
     * A closed connection neither caches purchases nor reports them. Purchases are cached only
     * for response code 0; a repeated product id overwrites the earlier entry. The manager hears
     * every response code.
     */
    public void onPurchasesQueried(BillingAction action, BillingResult result, List<Purchase> purchases) {
        if (closed) {
            return;
        }
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            for (Purchase purchase : purchases) {
                for (String productId : purchase.getProducts()) {
                    products.put(productId, purchase);
                }
            }
        }
        manager.onPurchasesQueried(action, result, purchases);
    }

    /**
     * Looks up the product in the store; the callback gets null when the store does not offer it.
     */
    public void queryProduct(String productId, ProductCallback callback) {
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(Collections.singletonList(QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId).setProductType(BillingClient.ProductType.SUBS).build()))
                .build();
        client.queryProductDetailsAsync(params, (result, details) -> {
            if (closed) {
                return;
            }
            ProductDetails found = null;
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                for (ProductDetails product : details) {
                    if (productId.equals(product.getProductId())) {
                        found = product;
                    }
                }
            }
            callback.onProduct(found);
        });
    }

    /**
     * Opens Play's purchase sheet for the product; any answer but OK tells the user the
     * subscription could not be started.
     */
    public void purchase(Activity activity, String productId) {
        queryProduct(productId, product -> {
            BillingResult result;
            if (product == null || product.getSubscriptionOfferDetails() == null
                    || product.getSubscriptionOfferDetails().isEmpty()) {
                result = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE).build();
            } else {
                List<BillingFlowParams.ProductDetailsParams> list = new ArrayList<>();
                list.add(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(product)
                        .setOfferToken(product.getSubscriptionOfferDetails().get(0).getOfferToken()).build());
                result = client.launchBillingFlow(activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(list).build());
            }
            onBillingResult(result);
        });
    }

    public void onBillingResult(BillingResult billingResult) {
        // Any nonzero code posts the failure toast to the main thread. A zero code does nothing.
        if (billingResult.getResponseCode() != 0) {
            new Handler(Looper.getMainLooper()).post(() -> ToastHelper.show(R.string.prime_billing_subscribe_ack_fail));
        }
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult result, List<Purchase> purchases) {
        if (closed) {
            return;
        }
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                for (String productId : purchase.getProducts()) {
                    products.put(productId, purchase);
                }
            }
            manager.onPurchased(purchases);
        } else {
            onBillingResult(result);
        }
    }

    public void close() {
        closed = true;
        connected = false;
        queue.clear();
        client.endConnection();
    }

    public interface ProductCallback {
        void onProduct(ProductDetails product);
    }
}
