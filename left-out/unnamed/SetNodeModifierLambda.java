/*
 * Two-argument singleton setter, exposed as NodeFactories.setLayoutSetter. It casts the node to
 * LayoutNode and the value to MeasurePolicy, installs the policy through setMeasurePolicy and
 * returns UnitValue.
 */
package unnamed;

public final class SetNodeModifierLambda extends Lambda implements Function2 {
    public static final SetNodeModifierLambda INSTANCE = new SetNodeModifierLambda();

    public SetNodeModifierLambda() {
        super(2);
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        DefaultsHolder node = (DefaultsHolder) obj;
        MeasurePolicy policy = (MeasurePolicy) obj2;
        ((LayoutNode) node).setMeasurePolicy(policy);
        return UnitValue.INSTANCE;
    }
}
