/*
 * Pairs an owner with a call context, handing back that context, never the owner, as the
 * provider's request.
 */
package unnamed;

public final class Binding implements StateProvider {

    public final BindingOwner owner;
    public final CallContext delegate;

    public Binding(BindingOwner owner, CallContext delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public final CallContext getRequest() {
        return this.delegate;
    }

}
