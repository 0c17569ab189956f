/*
 * Exposes the shared InsetsTypes instance as a constant for every implementing type.
 */
package unnamed;

public interface ConfigDefaults {

    InsetsTypes defaultConfig = InsetsTypes.INSTANCE;
}
