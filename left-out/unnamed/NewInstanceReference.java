/*
 * A function reference to ReferencedInstance's no-argument constructor. Every invoke returns a new
 * instance, while INSTANCE itself is shared.
 */
package unnamed;

public final class NewInstanceReference extends FunctionReference implements Function0 {
    public static final NewInstanceReference INSTANCE = new NewInstanceReference();

    public NewInstanceReference() {
        super(0, ReferencedInstance.class, "<init>", "<init>()V", 0);
    }

    @Override
    public final Object invoke() {
        return new ReferencedInstance();
    }
}
