/*
 * A one-argument function object that applies the held Constraints to the Constraints.Builder it
 * receives, passing zeros, and returns UnitValue.INSTANCE.
 */
package unnamed;

public final class SetupLambda extends Lambda implements ErrorCallback {
    public final Constraints owner;

    public SetupLambda(Constraints constraints) {
        super(1);
        this.owner = constraints;
    }

    @Override
    public final Object invoke(Object obj) {
        Constraints.Builder builder = (Constraints.Builder) obj;
        Constraints.Builder.applyTo(builder, this.owner, 0, 0);
        return UnitValue.INSTANCE;
    }
}
