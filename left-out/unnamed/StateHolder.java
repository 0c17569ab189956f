/*
 * Get and set access to a StateValue. resolve defaults to returning null.
 */
package unnamed;

public interface StateHolder {
    StateValue getState();

    void setState(StateValue state);

    default StateValue resolve(StateValue first, StateValue second, StateValue third) {
        return null;
    }
}
