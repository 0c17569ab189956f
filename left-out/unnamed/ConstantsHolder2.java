/*
 * Exposes one shared ConstantsDefault, built with argument 0, as DEFAULT.
 */
package unnamed;

public interface ConstantsHolder2 {
    ConstantsDefault DEFAULT = (ConstantsDefault) new ConstantsDefault(0);
}
