/*
 * Exposes two flags, isActive and isFocused, and leaves their meaning to implementations.
 */
package unnamed;

public interface VisibilityState {
    boolean isActive();

    boolean isFocused();
}
