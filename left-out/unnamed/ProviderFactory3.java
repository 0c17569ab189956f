/*
 * Ignores the scope and key and returns a new BasicInstanceProvider on every call.
 */
package unnamed;

public final class ProviderFactory3 implements InstanceFactory {
    @Override
    public final InstanceProvider createInstance(FactoryScope scope, InstanceKey key) {
        return new BasicInstanceProvider();
    }
}
