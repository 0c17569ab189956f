/*
 * One-argument callback that places the stored node at offset (0, 0) within the given
 * Constraints.Scope and returns Unit.INSTANCE.
 */
package unnamed;

public final class SelectionResetter extends Lambda implements ErrorCallback {
    public final Constraints node;

    public SelectionResetter(Constraints constraints) {
        super(1);
        this.node = constraints;
    }

    @Override
    public final Object invoke(Object obj) {
        Constraints.Scope scope = (Constraints.Scope) obj;
        Constraints.Scope.place(scope, this.node, 0, 0);
        return Unit.INSTANCE;
    }
}
