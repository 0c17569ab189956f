/*
 * Holds one shared default ColorValues instance, created when the class loads.
 */
package unnamed;

public abstract class ColorHolder {
   public static final ColorValues defaultColors = new ColorValues();
}
