/*
 * Writes a boolean into the given sink: false when negated is set, otherwise the condition's
 * current value.
 */
package unnamed;

public final class ConditionalSetter extends LambdaBase implements SingleArgFunction {
    public final boolean negated;
    public final NoArgFunction condition;

    public ConditionalSetter(NoArgFunction function0, boolean z) {
        super(1);
        this.negated = z;
        this.condition = function0;
    }

    /**
     * The condition is evaluated only when negated is false, because && short-circuits.
     */
    @Override
    public final Object invoke(Object obj) {
        ((ValueSink) obj).setValue(!negated && (Boolean) condition.invoke());
        return UnitValue.INSTANCE;
    }
}
