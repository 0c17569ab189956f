/*
 * Returns a value from its Emission when invoked, chosen by kind. Kind 1 reads it as
 * Emission.Single and passes the result through Wrappers.wrap; kind 0 and any other kind read it
 * as Emission.Multi and return it unchanged.
 */
package unnamed;

public final class ProviderInvoker implements ValueProvider {
    public final int kind;
    public final Emission source;

    public ProviderInvoker(Emission emission, int i) {
        this.kind = i;
        this.source = emission;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((Emission.Multi) this.source).get();
            case 1:
                return Wrappers.wrap(((Emission.Single) this.source).get());
            default:
                return ((Emission.Multi) this.source).get();
        }
    }
}
