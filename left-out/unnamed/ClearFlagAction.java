/*
 * One-argument callback that takes a LayoutNode, turns its flag off when it is set, and returns
 * the unit value through a single shared instance.
 */
package unnamed;

public final class ClearFlagAction extends Lambda implements ErrorCallback {
    public static final ClearFlagAction INSTANCE = new ClearFlagAction();

    public ClearFlagAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        LayoutNode layoutNode = (LayoutNode) obj;
        if (layoutNode.isFlagged()) {
            layoutNode.setFlagged(false);
        }
        return UnitValue.INSTANCE;
    }
}
