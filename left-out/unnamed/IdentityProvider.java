/*
 * Single-method interface through which callers obtain a PointerSource from an implementation.
 */
package unnamed;

public interface IdentityProvider {
    PointerSource provideSource();
}
