/*
 * Two-argument singleton callback exposed as NodeFactories.setKeySetter. It casts its arguments to
 * DefaultsHolder and Number, reads the int value and returns UnitValue without writing anything to
 * the node.
 */
package unnamed;

public final class IgnoreIntArgLambda extends Lambda implements Function2 {
    public static final IgnoreIntArgLambda INSTANCE = new IgnoreIntArgLambda();

    public IgnoreIntArgLambda() {
        super(2);
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        DefaultsHolder node = (DefaultsHolder)obj;
        ((Number)obj2).intValue();
        node.getClass();
        return UnitValue.INSTANCE;
    }
}
