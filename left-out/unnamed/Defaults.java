/*
 * Holds a float FLOOR of -4 and one shared DefaultsHolder built with 0.
 */
package unnamed;

public abstract class Defaults {
    public static final float FLOOR = -4.0f;
    
    public static final DefaultsHolder ZERO = new DefaultsHolder(0);
}
