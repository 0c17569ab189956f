package unnamed;

public class ItemQueueHolder {
    /**
     * Each holder creates its own instance when it is constructed.
     */
    public final kotlin.collections.oO0OooO0 items = new kotlin.collections.oO0OooO0();
}
