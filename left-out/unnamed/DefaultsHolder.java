/*
 * Exposes the shared NodeFactories instance as the constant default theme for every implementer.
 */
package unnamed;

public interface DefaultsHolder {
    NodeFactories DEFAULT_THEME = NodeFactories.INSTANCE;
}
