package unnamed;

/**
 * Told how a swipe-back gesture goes.
 */
public interface SwipeListener {
    void onScrollStateChange(int state, float scrollPercent);

    void onEdgeTouch(int edgeFlag);

    void onScrollOverThreshold();
}
