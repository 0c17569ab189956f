/*
 * Holds a scope and a call context, and hands the call context back whenever the request is asked
 * for.
 */
package unnamed;

public final class DataSourceBinding implements StateProvider {
    public final Scope scope;
    public final CallContext dataSource;

    public DataSourceBinding(Scope scope, CallContext dataSource) {
        this.scope = scope;
        this.dataSource = dataSource;
    }

    @Override
    public final CallContext getRequest() {
        return dataSource;
    }
}
