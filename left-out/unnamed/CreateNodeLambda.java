/*
 * Zero-argument singleton callback whose invoke builds a new LayoutNode from the constant 2;
 * NodeFactories exposes it as nodeFactoryProvider.
 */
package unnamed;

public final class CreateNodeLambda extends Lambda implements BooleanSupplier {
    public static final CreateNodeLambda INSTANCE = new CreateNodeLambda();

    public CreateNodeLambda() {
        super(0);
    }

    @Override // unnamed.BooleanSupplier
    public final Object invoke() {
        return new LayoutNode(2);
    }
}
