/*
 * Exposes Factories.INSTANCE as a shared default for implementing types.
 */
package unnamed;

public interface Defaults5 {
    Factories DEFAULT_FACTORY = Factories.INSTANCE;
}
