/*
 * Callback contract with three required methods; isEnabled and isVisible return true unless
 * overridden.
 */
package unnamed;

public interface ControllerCallback {
    Object resolve(Dispatchers d, Scope s, BaseContinuation cont);

    boolean isActive();

    float mapValue(float value);

    default boolean isEnabled() {
        return true;
    }

    default boolean isVisible() {
        return true;
    }
}
