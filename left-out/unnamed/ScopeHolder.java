/*
 * ScopeSource that passes 0 to its superclass and returns the ExecutionScope given at
 * construction.
 */
package unnamed;

public final class ScopeHolder extends ScopeSource {
    public final ExecutionScope scope;

    public ScopeHolder(ExecutionScope scope) {
        super(0);
        this.scope = scope;
    }

    @Override
    public final ExecutionScope getScope() {
        return this.scope;
    }
}
