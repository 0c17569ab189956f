/*
 * Callback that receives a Constraints object and, for every kind value, reads its width and
 * height, packs them into a PackedSize and returns Unit.INSTANCE.
 */
package unnamed;

public final class OffsetUpdater implements ErrorCallback {
    public final int kind;
    public final PlacedListener onPlaced;
    public final PlacementNode owner;

    public OffsetUpdater(PlacedListener placedListener, PlacementNode placementNode, int i) {
        this.kind = i;
        this.onPlaced = placedListener;
        this.owner = placementNode;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Constraints constraints = (Constraints) obj;
        switch (kind) {
            case 0:
                // A null argument gives a 0 by 0 size instead of a NullPointerException.
                int width = constraints != null ? constraints.getWidth() : 0;
                int height = constraints != null ? constraints.getHeight() : 0;
                new PackedSize(PackedSize.pack(width, height));
                this.onPlaced.getClass();
                return Unit.INSTANCE;
            // Any kind other than 0 lands here and repeats exactly the steps of case 0.
            default:
                int width2 = constraints != null ? constraints.getWidth() : 0;
                int height2 = constraints != null ? constraints.getHeight() : 0;
                new PackedSize(PackedSize.pack(width2, height2));
                this.onPlaced.getClass();
                return Unit.INSTANCE;
        }
    }
}
