/*
 * Builds selection-handle info for a property receiver: each call reads the current packed
 * position and reports it under the handle-info key, with anchor and direction picked from the two
 * flags.
 */
package unnamed;

public final class SelectionHandleSetter implements Function1 {
    public final PackedValue positionProvider;
    public final boolean isStart;
    public final boolean isLeft;

    public SelectionHandleSetter(PackedValue positionProvider, boolean isStart, boolean isLeft) {
        this.positionProvider = positionProvider;
        this.isStart = isStart;
        this.isLeft = isLeft;
    }

    @Override
    public final Object invoke(Object obj) {
        PropertyReceiver receiver = (PropertyReceiver) obj;
        // Read on every call, not at construction, so each report carries the provider's latest
        // position.
        long packedValue = this.positionProvider.getPackedValue();
        // sign bits are masked off; the position counts as set unless it is the unspecified sentinel
        receiver.onResult(SelectionHandle.HANDLE_INFO, new SelectionInfo(this.isStart ? AnchorType.SelectionStart : AnchorType.SelectionEnd, packedValue, this.isLeft ? ResolvedDirection.Left : ResolvedDirection.Right, (0x7fffffff7fffffffL & packedValue) != 9205357640488583168L));
        return Unit.INSTANCE;
    }
}
