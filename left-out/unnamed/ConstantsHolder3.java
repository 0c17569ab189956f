/*
 * Exposes the DefaultsHolder singleton as an implicitly static final constant to implementing
 * types.
 */
package unnamed;

public interface ConstantsHolder3 {
    DefaultsHolder defaults = DefaultsHolder.INSTANCE;
}
