package unnamed;

/**
 * The offer a subscription runs on; freeTrial while it is the free trial.
 */
public final class OfferInfo {
    public boolean freeTrial;
}
