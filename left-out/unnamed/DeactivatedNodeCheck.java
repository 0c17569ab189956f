/*
 * One-argument singleton callback applied to a node. It casts the argument to DefaultsHolder and,
 * if that is a LayoutNode marked isDeactivated, passes it to Preconditions2.check with a message
 * and returns null. In every other case it returns UnitValue.
 */
package unnamed;

public final class DeactivatedNodeCheck extends Lambda implements ErrorCallback {
    public static final DeactivatedNodeCheck INSTANCE = new DeactivatedNodeCheck();

    public DeactivatedNodeCheck() {
        super(1);
    }

    @Override // unnamed.ErrorCallback
    public final Object invoke(Object obj) {
        DefaultsHolder object = (DefaultsHolder) obj;
        LayoutNode node = null;
        if (object instanceof LayoutNode) {
            node = (LayoutNode)object;
        }
        if (node != null) {
            if (node.isDeactivated) {
                Preconditions2.check(object, "Apply is called on deactivated node ");
                return null;
            }
        }
        return UnitValue.INSTANCE;
    }
}
