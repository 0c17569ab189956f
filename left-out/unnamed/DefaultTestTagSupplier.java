/*
 * Zero-argument supplier whose invoke returns the same constant tag string on every call, shared
 * through INSTANCE.
 */
package unnamed;

public final class DefaultTestTagSupplier extends FunctionBase implements ValueFactory {
    public static final DefaultTestTagSupplier INSTANCE = new DefaultTestTagSupplier();

    public DefaultTestTagSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "DEFAULT_TEST_TAG";
    }
}
