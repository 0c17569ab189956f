package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;

import app.dalsatix.passstore.R;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The Google Play way of buying Premium. Play only takes the payment: a purchase, or a restored
 * one, is sent to the app's server (bindGP, restore), and the server's answer is the user's status
 * (PurchaseStore).
 */
public final class BillingManager implements PurchaseFlow {
    public final Activity activity;
    public final BillingConnection owner;
    public final Runnable onChange;
    public boolean connectedState;
    /** Set once the user asked for something, so a failed connection is worth telling. */
    public boolean flagA;
    /** Cleared by the first connection failure shown, so it is shown once. */
    public boolean flagB = true;
    /** The subscription as the store offers it; null until the store has answered, or if not offered. */
    public ProductDetails product;

    public BillingManager(Activity activity, Runnable onChange) {
        this.activity = activity;
        this.onChange = onChange;
        this.owner = new BillingConnection(this);
    }

    @Override
    public void start() {
        owner.run(() -> owner.queryProduct(ProductConfig.str, found -> {
            product = found;
            onChange.run();
        }));
        if (!PrimeStatus.check()) {
            owner.run(() -> owner.query(BillingAction.QuerySilently));
        }
        send(BillingAction.QuerySilently, null, 0);
    }

    @Override
    public void onClick() {
        flagA = true;
        purchase();
    }

    /**
     * Restores an earlier purchase: what Play reports is sent to the server.
     */
    @Override
    public void resume() {
        flagA = true;
        owner.run(() -> owner.query(BillingAction.Restore));
    }

    public void purchase() {
        // The silent query is sent only without prime status, but the purchase below is sent
        // either way.
        if (!PrimeStatus.check()) {
            owner.run(() -> owner.query(BillingAction.QuerySilently));
        }
        String productId = ProductConfig.str;
        owner.run(() -> owner.purchase(activity, productId));
    }

    public void onConnectFailed(int code) {
        // flagB is cleared before the toast, so the failure toast shows at most once until flagB
        // is set again.
        if (flagA && flagB) {
            flagB = false;
            ToastHelper.show(ResourceHelper.getFormatted(R.string.prime_billing_connect_fail, code));
        }
    }

    public void onPurchasesQueried(BillingAction action, BillingResult result, List<Purchase> purchases) {
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            if (action == BillingAction.Restore) {
                ToastHelper.show(R.string.prime_billing_restore_subscribe_fail);
            }
            return;
        }
        Purchase owned = null;
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                owned = purchase;
            }
        }
        if (owned == null) {
            if (action == BillingAction.Restore) {
                ToastHelper.show(R.string.prime_billing_subscribe_not_found);
            }
            return;
        }
        send(action, owned, 4);
    }

    public void onPurchased(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                send(BillingAction.Purchase, purchase, 3);
            }
        }
    }

    /**
     * Asks the server: kind 3 binds a Play purchase, 4 restores one, 0 only asks for the status.
     */
    public void send(BillingAction action, Purchase purchase, int kind) {
        Map<String, String> params = new HashMap<>();
        if (purchase != null) {
            params.put("purchaseToken", purchase.getPurchaseToken());
            params.put("productId", purchase.getProducts().isEmpty() ? null : purchase.getProducts().get(0));
            params.put("orderId", purchase.getOrderId());
        }
        Single.fromCallable(() -> {
            SuspendFunctionHost service = ApiClient.service();
            if (kind == 3) {
                return service.bindGPBlocking(params);
            }
            if (kind == 4) {
                return service.restoreBlocking(params);
            }
            return service.subscriptionBlocking();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new StatusObserver(this, action));
    }

    public void close() {
        owner.close();
    }

    /**
     * Stores the server's answer. A failed call leaves the status as it was; the user hears of it
     * only when they asked.
     */
    public static final class StatusObserver implements SingleObserver<PurchaseStatus> {
        public final BillingManager manager;
        public final BillingAction action;

        public StatusObserver(BillingManager manager, BillingAction action) {
            this.manager = manager;
            this.action = action;
        }

        @Override
        public void onSubscribe(@NonNull Disposable d) {
        }

        @Override
        public void onSuccess(@NonNull PurchaseStatus status) {
            PurchaseStore.status.set(status);
            manager.onChange.run();
        }

        @Override
        public void onError(@NonNull Throwable e) {
            if (action == BillingAction.Purchase) {
                ToastHelper.show(R.string.prime_billing_subscribe_ack_fail);
            } else if (action == BillingAction.Restore) {
                ToastHelper.show(R.string.prime_billing_restore_subscribe_fail);
            }
            manager.onChange.run();
        }
    }
}
