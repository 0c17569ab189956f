package unnamed;

import java.util.Collection;

/**
 * One subscription as the server reports it. platform is 1 for Google Play and 2 for Apple.
 */
public final class SubscriptionInfo {
    public boolean active;
    public int platform;
    public OfferInfo offer;
    public Collection items;
}
