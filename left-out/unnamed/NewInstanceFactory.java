/*
 * Singleton no-argument function whose invoke builds a fresh FactoryProduct; the super call names
 * FactoryProduct's no-arg constructor.
 */
package unnamed;

public final class NewInstanceFactory extends FunctionReferenceBase implements NoArgFunction {

    public static final NewInstanceFactory INSTANCE = new NewInstanceFactory();

    public NewInstanceFactory() {
        super(0, FactoryProduct.class, "<init>", "<init>()V", 0);
    }

    @Override
    public final Object invoke() {
        return new FactoryProduct();
    }
}
