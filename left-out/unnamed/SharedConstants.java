/*
 * Exposes the ComposeSingletons instance as a constant to implementing types.
 */
package unnamed;

public interface SharedConstants {
    public static final ComposeSingletons composableSingletons = ComposeSingletons.INSTANCE;
}
