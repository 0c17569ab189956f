/*
 * Connects the Premium screen's views to a PurchasePresenter. The Google Play flow and the shared
 * purchase status both call render, so the screen redraws when either one changes. Setup registers
 * the status listener, draws once with the status already held, then starts the Play flow.
 * Teardown removes the listener and closes the presenter.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.dalsatix.passstore.R;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

/**
 * The Premium screen: the plan, its price as Google Play offers it, the user's status as the
 * app's server reports it, and buttons to subscribe or restore an earlier purchase.
 */
public final class PrimeFragment extends BaseFragment {
    public PurchasePresenter presenter;
    public TextView statusView;
    public TextView priceView;
    public Button subscribeButton;
    /**
     * Kept in a field so that onDestroyView removes the same Runnable instance; a second method
     * reference would be a new object and would not match.
     */
    public final Runnable statusListener = this::render;

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_prime;
    }

    @Override
    public String getToolbarTitle() {
        return ResourceHelper.getString(R.string.title_setting_prime);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        statusView = view.findViewById(R.id.tv_prime_status);
        priceView = view.findViewById(R.id.tv_prime_price);
        subscribeButton = view.findViewById(R.id.btn_prime_subscribe);
        presenter = new PurchasePresenter(requireActivity(), "Settings", this::render);
        subscribeButton.setOnClickListener(v -> presenter.onPurchaseClick(PurchaseType.TYPE_GOOGLE_PLAY));
        view.findViewById(R.id.btn_prime_restore).setOnClickListener(v -> presenter.onPurchaseResume(PurchaseEvent.RESUME));
        PurchaseStore.status.listeners.add(statusListener);
        // Draws now with whatever status is already held, before the Play flow is started.
        render();
        presenter.onGooglePlayPurchase();
    }

    @Override
    public void onDestroyView() {
        PurchaseStore.status.listeners.remove(statusListener);
        if (presenter != null) {
            presenter.close();
        }
        super.onDestroyView();
    }

    public void render() {
        // Skips drawing while the views have not been looked up.
        if (statusView == null) {
            return;
        }
        PurchaseStatus status = PurchaseStore.status.current();
        int statusText;
        // Checked from broadest to narrowest: no status yet, no subscription, a lapsed one, an
        // active free trial, and otherwise active.
        if (status == null) {
            statusText = R.string.prime_status_unknown;
        } else if (status.subscription == null) {
            statusText = R.string.prime_status_free;
        } else if (!status.subscription.active) {
            statusText = R.string.prime_status_inactive;
        } else if (status.subscription.offer != null && status.subscription.offer.freeTrial) {
            statusText = R.string.prime_status_trial;
        } else {
            statusText = R.string.prime_status_active;
        }
        statusView.setText(statusText);
        subscribeButton.setEnabled(!PrimeStatus.isPrime());

        // The presenter's constructor maps Google Play to a BillingManager, so this cast holds.
        BillingManager manager = (BillingManager) presenter.getFlow(PurchaseType.TYPE_GOOGLE_PLAY);
        String price = null;
        ProductDetails product = manager.product;
        if (product != null && product.getSubscriptionOfferDetails() != null && !product.getSubscriptionOfferDetails().isEmpty()) {
            List<ProductDetails.PricingPhase> phases = product.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList();
            if (!phases.isEmpty()) {
                // The last pricing phase follows any trial or intro phases. For example, phases
                // [free, P1W] and [$4.99, P1M] give "$4.99 / P1M", with the period in ISO 8601
                // form.
                ProductDetails.PricingPhase phase = phases.get(phases.size() - 1);
                price = phase.getFormattedPrice() + " / " + phase.getBillingPeriod();
            }
        }
        if (price != null) {
            priceView.setText(price);
        } else {
            priceView.setText(R.string.prime_price_unknown);
        }
    }
}
