/*
 * Interface for anything that can hand out its current CallContext.
 */
package unnamed;

public interface StateProvider {
    CallContext getRequest();
}
