/*
 * Products and purchases sit in static fields shared by every instance, and each answer is posted
 * to the main looper, so listeners run on the main thread after the call returns.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Google Play Store's billing service: a BillingClient that reaches no store. It
 * lives in the library's package only to build ProductDetails from a store's JSON. It knows no
 * products and holds no purchases, so the user has not paid, and the purchase flow answers
 * BILLING_UNAVAILABLE. Only a test's own call (addProduct, pay) gives it a product or a purchase.
 */
public final class LocalPlayStore extends BillingClient {
    private static final Map<String, String> products = new LinkedHashMap<>();
    private static final List<Purchase> purchases = new ArrayList<>();
    private static LocalPlayStore lastClient;

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean connected;

    public LocalPlayStore(PurchasesUpdatedListener listener) {
        this.listener = listener;
        lastClient = this;
    }

    /** A test's own call: the store offers a product, given as the store's product JSON. */
    public static void addProduct(String productId, String productJson) {
        products.put(productId, productJson);
    }

    /** A test's own call: the user pays for the product; the newest client hears of it. */
    public static Purchase pay(String productId, String purchaseToken) throws org.json.JSONException {
        Purchase purchase = new Purchase("{\"orderId\":\"GPA.0\",\"packageName\":\"app.dalsatix.passstore\",\"productId\":\""
                + productId + "\",\"purchaseToken\":\"" + purchaseToken + "\",\"purchaseState\":0,\"acknowledged\":false}", "");
        purchases.add(purchase);
        List<Purchase> list = new ArrayList<>();
        list.add(purchase);
        if (lastClient != null) {
            LocalPlayStore client = lastClient;
            client.main.post(() -> client.listener.onPurchasesUpdated(result(BillingResponseCode.OK), list));
        }
        return purchase;
    }

    /** Forgets what tests gave the store. */
    public static void reset() {
        products.clear();
        purchases.clear();
        lastClient = null;
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    @Override
    public void startConnection(BillingClientStateListener stateListener) {
        connected = true;
        main.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    @Override
    public void endConnection() {
        connected = false;
    }

    @Override
    public boolean isReady() {
        return connected;
    }

    @Override
    public int getConnectionState() {
        return connected ? ConnectionState.CONNECTED : ConnectionState.CLOSED;
    }

    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> found = new ArrayList<>();
        int code = BillingResponseCode.OK;
        try {
            // Only the product id is looked up; the product type asked for is not checked against
            // the stored JSON.
            for (Object item : params.zza()) {
                String json = products.get(((QueryProductDetailsParams.Product) item).zza());
                if (json != null) {
                    found.add(new ProductDetails(json));
                }
            }
        } catch (org.json.JSONException e) {
            code = BillingResponseCode.ERROR;
        }
        int answer = code;
        main.post(() -> responseListener.onProductDetailsResponse(result(answer), found));
    }

    @Override
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        // Gives every purchase whatever type the params name; purchases leave only through reset,
        // since consumeAsync never removes one.
        List<Purchase> owned = new ArrayList<>(purchases);
        main.post(() -> responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK), owned));
    }

    @Override
    public void queryPurchasesAsync(String productType, PurchasesResponseListener responseListener) {
        queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(productType).build(), responseListener);
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // No purchase screen opens here, whereas Play's client would show its purchase flow.
        return result(BillingResponseCode.BILLING_UNAVAILABLE);
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        // Answers OK but leaves the purchase's acknowledged field false, so a later query still
        // shows it unacknowledged.
        main.post(() -> responseListener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK)));
    }

    @Override
    public BillingResult isFeatureSupported(String feature) {
        return result(BillingResponseCode.FEATURE_NOT_SUPPORTED);
    }

    @Override
    public BillingResult showAlternativeBillingOnlyInformationDialog(Activity activity, AlternativeBillingOnlyInformationDialogListener l) {
        return result(BillingResponseCode.FEATURE_NOT_SUPPORTED);
    }

    @Override
    public BillingResult showExternalOfferInformationDialog(Activity activity, ExternalOfferInformationDialogListener l) {
        return result(BillingResponseCode.FEATURE_NOT_SUPPORTED);
    }

    @Override
    public BillingResult showInAppMessages(Activity activity, InAppMessageParams params, InAppMessageResponseListener l) {
        return result(BillingResponseCode.FEATURE_NOT_SUPPORTED);
    }

    @Override
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener l) {
        // Always ITEM_NOT_OWNED, even for a token that pay issued.
        main.post(() -> l.onConsumeResponse(result(BillingResponseCode.ITEM_NOT_OWNED), params.getPurchaseToken()));
    }

    @Override
    public void createAlternativeBillingOnlyReportingDetailsAsync(AlternativeBillingOnlyReportingDetailsListener l) {
        main.post(() -> l.onAlternativeBillingOnlyTokenResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), null));
    }

    @Override
    public void createExternalOfferReportingDetailsAsync(ExternalOfferReportingDetailsListener l) {
        main.post(() -> l.onExternalOfferReportingDetailsResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), null));
    }

    @Override
    public void getBillingConfigAsync(GetBillingConfigParams params, BillingConfigResponseListener l) {
        main.post(() -> l.onBillingConfigResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), null));
    }

    @Override
    public void isAlternativeBillingOnlyAvailableAsync(AlternativeBillingOnlyAvailabilityListener l) {
        main.post(() -> l.onAlternativeBillingOnlyAvailabilityResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED)));
    }

    @Override
    public void isExternalOfferAvailableAsync(ExternalOfferAvailabilityListener l) {
        main.post(() -> l.onExternalOfferAvailabilityResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED)));
    }

    @Override
    public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener l) {
        // History stays empty even after pay.
        main.post(() -> l.onPurchaseHistoryResponse(result(BillingResponseCode.OK), new ArrayList<>()));
    }

    @Override
    public void queryPurchaseHistoryAsync(String productType, PurchaseHistoryResponseListener l) {
        main.post(() -> l.onPurchaseHistoryResponse(result(BillingResponseCode.OK), new ArrayList<>()));
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener l) {
        main.post(() -> l.onSkuDetailsResponse(result(BillingResponseCode.OK), new ArrayList<>()));
    }
}
