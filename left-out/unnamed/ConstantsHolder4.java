/*
 * Holds one SharedValue, created once at class initialization and shared as DEFAULT.
 */
package unnamed;

public abstract class ConstantsHolder4 {
    public static final SharedValue DEFAULT = new SharedValue();
}
