/*
 * Two-argument singleton setter. It casts the node to LayoutNode and the value to Modifier, calls
 * setModifier, and returns UnitValue.
 */
package unnamed;

public final class SetModifierLambda extends Lambda implements Function2 {
    public static final SetModifierLambda INSTANCE = new SetModifierLambda();

    public SetModifierLambda() {
        super(2);
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((LayoutNode) ((DefaultsHolder) obj)).setModifier((Modifier) obj2);
        return UnitValue.INSTANCE;
    }
}
