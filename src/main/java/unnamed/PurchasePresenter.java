package unnamed;

import android.app.Activity;

import java.util.EnumMap;

/**
 * The Premium screen's actions, handed to the purchase flow of each type. Only Google Play has a
 * flow; a click on another type is still logged.
 */
public final class PurchasePresenter implements PurchaseActions {
    public final EnumMap<PurchaseType, PurchaseFlow> flows = new EnumMap<>(PurchaseType.class);
    /** Where the screen was opened from, for the analytics events. */
    public final Object pageFrom;

    public PurchasePresenter(Activity activity) {
        this(activity, "Premium", () -> {
        });
    }

    public PurchasePresenter(Activity activity, Object pageFrom, Runnable onChange) {
        this.pageFrom = pageFrom;
        flows.put(PurchaseType.TYPE_GOOGLE_PLAY, new BillingManager(activity, onChange));
    }

    public PurchaseFlow getFlow(PurchaseType type) {
        return flows.get(type);
    }

    @Override
    public void onGooglePlayPurchase() {
        PurchaseType type = PurchaseType.TYPE_GOOGLE_PLAY;
        PurchaseFlow flow = getFlow(type);
        if (flow != null) {
            flow.start();
        }
    }

    @Override
    public void onReset() {
    }

    /**
     * The click is logged even when no flow exists for the type. Every type other than Google Play
     * is reported as "ActivationCode".
     */
    @Override
    public void onPurchaseClick(PurchaseType type) {
        PurchaseFlow flow = getFlow(type);
        if (flow != null) {
            flow.onClick();
        }

        Analytics.logEvent(
                "PurchaseClick",
                "type",
                type == PurchaseType.TYPE_GOOGLE_PLAY ? "GooglePlay" : "ActivationCode",
                "PageFrom",
                (String) pageFrom);
    }

    /**
     * Only RESUME is handled, and it always resumes the Google Play flow.
     */
    @Override
    public void onPurchaseResume(PurchaseEvent event) {
        switch (event) {
            case RESUME: {
                PurchaseFlow flow = getFlow(PurchaseType.TYPE_GOOGLE_PLAY);
                if (flow != null) {
                    flow.resume();
                }

                Analytics.logEvent(
                        "PurchaseResumeClick",
                        "ActivateType",
                        "GooglePlay",
                        "PageFrom",
                        (String) pageFrom);
                break;
            }
            default:
                break;
        }
    }

    public void close() {
        PurchaseFlow flow = getFlow(PurchaseType.TYPE_GOOGLE_PLAY);
        if (flow instanceof BillingManager) {
            ((BillingManager) flow).close();
        }
    }
}
