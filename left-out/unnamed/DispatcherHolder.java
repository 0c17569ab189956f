/*
 * Context element whose dispatcher is the shared UnavailableResult instance unless an
 * implementation overrides it.
 */
package unnamed;

public interface DispatcherHolder
        extends ContextElement {
    default Dispatcher getDispatcher() {
        return UnavailableResult.INSTANCE;
    }
}
