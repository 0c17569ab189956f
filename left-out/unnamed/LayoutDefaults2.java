/*
 * Exposes the DEFAULT settings as a constant shared by every implementer.
 */
package unnamed;

public interface LayoutDefaults2 {
    DefaultSettings defaults = DefaultSettings.DEFAULT;
}
